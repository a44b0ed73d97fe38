package com.fennenex.browser.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.fennenex.browser.R;
import com.fennenex.browser.inject.InjectView;
import com.fennenex.browser.inject.Injector;

/**
 * A bar of two buttons, left and right, whose names, click listeners and enabled state are set by
 * the activity holding it. A disabled button is greyed out and takes no clicks.
 */
public class TwoButtonFragment extends Fragment {

	@InjectView("leftButton")
	Button leftButton;

	@InjectView("rightButton")
	Button rightButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.ntent_fragment_two_button, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Injector.inject(this);
	}

	public void setButtonNames(String left, String right) {
		leftButton.setText(left);
		rightButton.setText(right);
	}

	public void setClickListeners(View.OnClickListener left, View.OnClickListener right) {
		leftButton.setOnClickListener(left);
		rightButton.setOnClickListener(right);
	}

	/**
	 * Only the buttons flagged in left and right are changed.
	 */
	public void setEnabledTextColor(boolean left, boolean right) {
		if (left) {
			leftButton.setEnabled(true);
			leftButton.setTextColor(getResources().getColor(R.color.ntent_fragment_two_button_left_button_enabled_text_color));
		}
		if (right) {
			rightButton.setEnabled(true);
			rightButton.setTextColor(getResources().getColor(R.color.ntent_fragment_two_button_right_button_enabled_text_color));
		}
	}

	public void setDisabledTextColor(boolean left, boolean right) {
		if (left) {
			leftButton.setEnabled(false);
			leftButton.setTextColor(getResources().getColor(R.color.ntent_fragment_two_button_left_button_disabled_text_color));
		}
		if (right) {
			rightButton.setEnabled(false);
			rightButton.setTextColor(getResources().getColor(R.color.ntent_fragment_two_button_right_button_disabled_text_color));
		}
	}
}
