package app.mvvm

import androidx.lifecycle.ViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/** The base view-model paths: listeners told of clearing, the own store, and the bound view dropped on clear. */
class LifecycleViewModelTest {

    private class Counting : LifecycleListener {
        var cleared = 0
        var viewCleared = 0
        override fun onCleared() { cleared++ }
        override fun onViewCleared() { viewCleared++ }
    }

    private class Bound : ViewBoundViewModel<ViewBoundViewModel.ViewBinder>()

    private class Binder : ViewBoundViewModel.ViewBinder {
        var bound: ViewModel? = null
        override fun bindData(vm: ViewModel) { bound = vm }
    }

    @Test
    fun listenersAreToldOnceEachAndCanBeRemoved() {
        val vm = LifecycleViewModel()
        val listener = Counting()
        vm.addLifeCycleListener(listener)
        vm.addLifeCycleListener(listener)
        vm.onViewCleared()
        vm.onCleared()
        assertEquals(1, listener.viewCleared)
        assertEquals(1, listener.cleared)
        vm.removeLifeCycleListener(listener)
        vm.onCleared()
        assertEquals(1, listener.cleared)
    }

    @Test
    fun theStoreIsMadeOnceAndKept() {
        val vm = LifecycleViewModel()
        assertSame(vm.viewModelStore, vm.viewModelStore)
    }

    @Test
    fun aBoundViewIsDroppedWhenTheModelIsClearedButNotWhenOnlyTheViewIs() {
        val vm = Bound()
        val binder = Binder()
        vm.view = binder
        vm.view?.bindData(vm)
        assertSame(vm, binder.bound)
        vm.onViewCleared()
        assertSame(binder, vm.view)
        vm.onCleared()
        assertNull(vm.view)
    }

    @Test
    fun theBaseViewModelDropsItsViewOnClear() {
        val vm = object : base.BaseViewModel<String>() {}
        val listener = Counting()
        vm.addLifeCycleListener(listener)
        vm.view = "view"
        vm.onCleared()
        assertNull(vm.view)
        assertEquals(1, listener.cleared)
    }
}
