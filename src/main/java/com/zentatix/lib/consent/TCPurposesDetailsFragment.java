/*
 * Shows the details of one consent element in a fragment. The element is passed in through
 * setConsentItem and kept in a ConsentItemHolder view model, so it survives recreation. In
 * onViewCreated it is placed into a scroll view as a TCCategoryView. The back button pops the
 * fragment back stack. Button and container colours come from the privacy JSON's customisation,
 * read through the hosting activity, which the casts require to be a TCPrivacyCenter.
 */
package com.zentatix.lib.consent;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zentatix.lib.consent.models.json.privacy.Customisation;
import com.zentatix.lib.consent.models.ui.TCConsentElement;

public class TCPurposesDetailsFragment extends Fragment {
    private Button mBackButton;

    private TCConsentElement consentCategory;

    private Customisation customisation;

    /**
     * Needs mBackButton and customisation to be set first, so it is called at the end of
     * onViewCreated.
     */
    private void bindCustomisation() {
        int defaultPrimaryColor = ((TCPrivacyCenter)getActivity()).getUiManager().getSystemColorAccent(this.getContext());

        //If Customization is provided
        if(customisation != null) {
            // With a customisation, this new drawable with a 4-pixel corner radius replaces the
            // button background even when no button colour is given.
            GradientDrawable buttonDrawable = new GradientDrawable();
            buttonDrawable.setCornerRadius(4f);

            //Button styling
            if(customisation.getButton() != null) {
                //Button Background color
                if(customisation.getButton().getBackgroundcolor() != null)
                    buttonDrawable.setColor(Color.parseColor(customisation.getButton().getBackgroundcolor()));

                //Button Text Color
                if(customisation.getButton().getFontcolor() != null)
                    mBackButton.setTextColor(Color.parseColor(customisation.getButton().getFontcolor()));
            }

            mBackButton.setBackground(buttonDrawable);

            //Content Styling
            if(customisation.getContent() != null) {
                //Background color
                if(customisation.getContent().getBackgroundcolor() != null) {
                    // The container is looked up only when a content background colour is present.
                    ConstraintLayout mainContainer = getView().findViewById(R.id.purpose_details_container);

                    mainContainer.setBackgroundColor(Color.parseColor(customisation.getContent().getBackgroundcolor()));
                }
            }
        }
        //Customisation not provided
        else {
            // Without a customisation, the button keeps its layout text colour and gets a flat
            // accent background.
            mBackButton.setBackgroundColor(defaultPrimaryColor);
        }
    }

    /** Keeps the consent element through a rotation, as the rebuilt fragment is not given it again. */
    public static class ConsentItemHolder extends ViewModel {
        TCConsentElement element;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider(this) scopes the holder to this fragment, so a recreated instance
        // receives the same holder.
        ConsentItemHolder holder = new ViewModelProvider(this).get(ConsentItemHolder.class);
        // On first creation, the element set through setConsentItem is copied into the holder. A
        // recreated instance starts with a null field and takes the element back from the holder.
        if (consentCategory == null) consentCategory = holder.element; else holder.element = consentCategory;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.tc_pc_purposes_details_fragment_layout, container, false);

        return fragmentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBackButton = getView().findViewById(R.id.back_button);

        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });

        // Read here, before bindCustomisation uses it, and also passed to the category view.
        customisation = ((TCPrivacyCenter)getActivity()).getUiManager().getPrivacyJson().getCustomisation();

        ScrollView scrollView = getView().findViewById(R.id.purposes_vendors_view_container);

        // consentCategory is set through setConsentItem beforehand, or after the fragment is
        // recreated taken from its view model in onCreate.
        scrollView.addView(new TCCategoryView(getActivity(), consentCategory, this, customisation));

        //bind the appearance style
        this.bindCustomisation();
    }


    /**
     * Should be called before the fragment reaches onCreate, which is where the element is copied
     * into the view model. A later call updates only this instance.
     */
    public void setConsentItem(TCConsentElement element) {
        consentCategory = element;
    }
}
