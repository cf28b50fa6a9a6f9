/*
 * The single injection hook that ApplicationComponent implements and BaseApplication calls during
 * onCreate.
 */
package app.di;

import com.valdavio.replicapp.fmdos.Application;

public interface ApplicationInjector {
    void injectApplication(Application application);
}
