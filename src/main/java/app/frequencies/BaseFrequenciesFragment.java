/*
 * Abstract fragment that wraps its host context and injects itself once when attached. Both
 * onAttach overloads build the context wrapper and then call injectIfNeeded, which casts the
 * lazily created component to FrequenciesInjector and passes this fragment, cast to
 * FrequenciesFragment. getContext returns that wrapper. Layout inflation clones the inflater over
 * a fresh wrapper, and the default view model factory is routed through DefaultViewModelFactories.
 */
package app.frequencies;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base fragment that creates its component lazily and injects the frequencies fragment on attach.
 */
public abstract class BaseFrequenciesFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManagerHolder {
        private ContextWrapper contextWrapper;
        private final  Object componentLock  =  new  Object();
        private boolean getContextFixDisabled;
        private boolean injected  =  false;
        /**
         * Volatile so that the unlocked null check in componentManager sees a fully built manager
         * published by another thread.
         */
        private  volatile  FragmentComponentManager componentManager;
        protected FragmentComponentManager createComponentManager(){
            return new FragmentComponentManager(this);
        }
        
        @Override
        public  final Object generatedComponent(){
            return componentManager().generatedComponent();
        }
        
        @Override
        public  final  FragmentComponentManager componentManager(){
            // The outer check skips the lock once the manager exists. The inner check stops two
            // threads that both saw null from each creating one.
            if(componentManager == null){
                synchronized(componentLock){
                    if(componentManager == null){
                        componentManager = createComponentManager();
                    }
                }
            }
            return componentManager;
        }

        private void ensureContextWrapper(){
            if(contextWrapper == null){
                contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
                getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            }
        }

        @Override
        public Context getContext(){
            // The flag stays false until the wrapper is first built, so before that a missing base
            // context yields null. Once the flag reads true, the old wrapper is still returned
            // after detach.
            if(super.getContext() == null  &&  !getContextFixDisabled){
                return null;
            }
            ensureContextWrapper();
            return contextWrapper;
        }

        BaseFrequenciesFragment(int contentLayoutId){
            super(contentLayoutId);
        }

        protected void injectIfNeeded(){
            if(!injected){
                // The flag is set before the injection call, so a later attach skips injection
                // even if this one threw.
                injected  =  true;
                ((FrequenciesInjector) generatedComponent()).injectFrequenciesFragment(UnsafeCasts.<FrequenciesFragment>unsafeCast(this));
            }
        }

        @CallSuper
        @MainThread
        @Override
        public void onAttach(Activity activity){
            super.onAttach(activity);
            ContextWrapper contextWrapper  =  this.contextWrapper;
            // A repeat attach passes only when the existing wrapper resolves to this same
            // activity; a different activity fails the check.
            Preconditions.checkState(contextWrapper  ==  null || FragmentComponentManager.findActivity(contextWrapper)  ==  activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
            ensureContextWrapper();
            injectIfNeeded();
        }

        @CallSuper
        @Override
        public void onAttach(Context context){
            super.onAttach(context);
            ensureContextWrapper();
            injectIfNeeded();
        }

        @Override
        public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
            LayoutInflater inflater  =  super.onGetLayoutInflater(savedInstanceState);
            // Cloning the inflater over a wrapper of itself gives inflated views a context tied to
            // this fragment.
            return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        }
    
        @Override
        public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
            return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }
