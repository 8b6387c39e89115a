/*
 * The common path behind the *ViewModelLookup functions. The producer's owner supplies both the
 * ViewModelStore that holds the instance and the activity that Koin's factory is built with.
 */
package common;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import org.koin.core.context.GlobalContext;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import viewmodel.ViewModelOwner;

/**
 * Gets a view model declared in Koin from the store the owner producer gives, creating it there on
 * first use, as Koin's getViewModel does.
 */
public class ViewModelLookup {
    public static <T extends ViewModel> T resolve(Fragment fragment, KClass<T> type, Function0 ownerProducer) {
        // The cast throws ClassCastException if the producer returns anything other than
        // viewmodel.ViewModelOwner.
        ViewModelOwner owner = (ViewModelOwner) ownerProducer.invoke();
        // The factory resolves from Koin's root scope, with the remaining options left null.
        ViewModelProvider.Factory factory = GetViewModelFactoryKt.getViewModelFactory(
                () -> new org.koin.androidx.viewmodel.ViewModelOwner(owner, owner.activity),
                type, null, null, null, GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope());
        // ViewModelProvider keys by class. A second call on the same store returns the stored
        // instance without using the factory.
        return new ViewModelProvider(owner, factory).get(JvmClassMappingKt.getJavaClass(type));
    }
}
