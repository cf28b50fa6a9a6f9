/*
 * Adds getMapAsync, which requires a non-null OnMapReadyCallback, to LifecycleDelegate. It also
 * redeclares each inherited lifecycle method to add nullability rules: onCreateView must return a
 * non-null View, while its container and saved-state bundle may be null. onSaveInstanceState and
 * the activity and first bundle of onInflate must be non-null, and the bundle passed to onCreate
 * may be null.
 */
package maps.callbacks;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.dynamic.LifecycleDelegate;

import maps.OnMapReadyCallback;

public interface MapFragmentDelegate extends LifecycleDelegate {
    void getMapAsync(@NonNull OnMapReadyCallback onMapReadyCallback);

    @Override
    void onCreate(@Nullable Bundle bundle);

    @Override
    @NonNull
    View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle);

    @Override
    void onDestroy();

    @Override
    void onDestroyView();

    @Override
    void onInflate(@NonNull Activity activity, @NonNull Bundle bundle, @Nullable Bundle bundle2);

    @Override
    void onLowMemory();

    @Override
    void onPause();

    @Override
    void onResume();

    @Override
    void onSaveInstanceState(@NonNull Bundle bundle);

    @Override
    void onStart();

    @Override
    void onStop();
}
