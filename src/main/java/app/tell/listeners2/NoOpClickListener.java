/*
 * Click handler that takes an add-tell fragment but keeps no reference to it and does nothing when
 * clicked.
 */
package app.tell.listeners2;

import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.AddNewTellFragment;

public class NoOpClickListener implements View.OnClickListener{

	public NoOpClickListener(AddNewTellFragment fragment){
	}
	
	@Override
	public void onClick(View view){
		
	}
}
