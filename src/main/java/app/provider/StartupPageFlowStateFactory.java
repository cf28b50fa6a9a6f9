/*
 * Dagger factory that supplies StartupPageFlowState from StartupFlowModule.INSTANCE, with a null
 * check on the module's result.
 */
package app.provider;

import com.renvolia.templateapp.model.startup.StartupPageFlowState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StartupPageFlowStateFactory implements Factory<StartupPageFlowState> {
    @Override
    public StartupPageFlowState get() {
        return provideStartupPageFlowState();
    }

    /**
     * Hands out the single instance held by the lazily loaded holder class.
     */
    public static StartupPageFlowStateFactory create() {
        return StartupPageFlowStateFactoryHolder.INSTANCE;
    }

    public static StartupPageFlowState provideStartupPageFlowState() {
        // The factory itself keeps no copy, so any reuse of the same state object depends on the
        // module.
        return Preconditions.checkNotNullFromProvides(StartupFlowModule.INSTANCE.provideStartupPageFlowState());
    }

    private static final class StartupPageFlowStateFactoryHolder {
        static final StartupPageFlowStateFactory INSTANCE = new StartupPageFlowStateFactory();
    }
}
