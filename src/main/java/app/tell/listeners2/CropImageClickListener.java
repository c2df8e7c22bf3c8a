/*
 * Opens the crop-image screen for a result with request code 1235 after hiding the user profile
 * and keyboard, or, without media permissions, stores pending code 2 and requests them.
 */
package app.tell.listeners2;

import android.content.Intent;
import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.Tools.CropImage.CropImgActivity;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.AddNewTellFragment;

import app.util.AnimUtils;

public class CropImageClickListener implements View.OnClickListener{
	public final AddNewTellFragment fragment;
	
	public CropImageClickListener(AddNewTellFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View view){
		AddNewTellFragment.hideUserProfileStatic(fragment);
		AnimUtils.hideKeyboard(fragment.requireActivity());
		if (fragment.hasMediaPermissions()) {
			fragment.startActivityForResult(new Intent(fragment.requireActivity(), CropImgActivity.class), 1235);
		}else{
			// The code is stored before the request so it is already set when the permission
			// result arrives later.
			fragment.pendingRequestCode = 2;
			fragment.requestMediaPermissions();
		}
	}
}
