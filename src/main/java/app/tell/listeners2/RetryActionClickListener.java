/*
 * Click handler that asks the fragment to show its discard dialog, the same single call
 * PostActionClickListener makes.
 */
package app.tell.listeners2;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.DobaraTellAurReplyFrag;

public class RetryActionClickListener implements View.OnClickListener{
	public final DobaraTellAurReplyFrag fragment;
	
	public RetryActionClickListener(DobaraTellAurReplyFrag fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View view){
		fragment.showDiscardDialog();
	}
}
