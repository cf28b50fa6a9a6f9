package com.zentatix.lib.consent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.lib.consent.models.json.iab.TCCategory;

/**
 * The vendors screen of the privacy centre: the vendors related to a category, set by setCategory before it is
 * shown, with their consent switches and details; back returns to the purposes.
 */
public class TCVendorsFragment extends Fragment {
    private TCCategory category;

    void setCategory(TCCategory category) {
        this.category = category;
    }

    /** Keeps the category through a rotation, as the rebuilt fragment is not given it again. */
    public static class CategoryHolder extends ViewModel {
        TCCategory category;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CategoryHolder holder = new ViewModelProvider(this).get(CategoryHolder.class);
        if (category == null) category = holder.category; else holder.category = category;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tc_pc_manage_vendors_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = view.findViewById(R.id.vendors_recycler_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new TCVendorsViewsListAdapter(getContext(), category, ((TCPrivacyCenter) requireActivity()).getUiManager()));
        view.findViewById(R.id.back_button).setOnClickListener(v -> getParentFragmentManager().popBackStack());
    }
}
