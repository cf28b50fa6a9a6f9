package app.di;

/**
 * View-model-level component marker; declares no members of its own.
 */
public abstract class ViewModelComponentBase implements e10.g_2, l10.a_2 {

}
