package app.di;

/**
 * Service-level component marker; declares no members of its own.
 */
public abstract class ServiceComponentBase implements e10.e_2, l10.a_2 {

}
