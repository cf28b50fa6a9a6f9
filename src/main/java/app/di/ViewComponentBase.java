package app.di;

/**
 * View-level component marker; declares no members of its own.
 */
public abstract class ViewComponentBase implements e10.d_2, l10.a_2 {

}
