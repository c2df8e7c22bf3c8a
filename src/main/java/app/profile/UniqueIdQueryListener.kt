package app.profile

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.Profile.EditUserProfileFragment
import app.util.AppUtils
import org.json.JSONArray

class UniqueIdQueryListener(
    private val fragment: EditUserProfileFragment
) : OnCompleteListener<QuerySnapshot> {

    /**
     * A failed task calls nothing. Otherwise continueWithUniqueList is called once, with the
     * loaded list or, when no document parses, with none.
     */
    override fun onComplete(task: Task<QuerySnapshot>) {
        if (task.isSuccessful) {
            // The first document that parses wins; a parse error is logged and the next document
            // is tried.
            for (document in task.result!!) {
                try {
                    fragment.documentId = document.id
                    fragment.uniqueIdList = JSONArray(document.getString("unique_array_list"))
                    fragment.continueWithUniqueList()
                    break
                } catch (e: Exception) {
                    AppUtils.logError(e, AppUtils.newBuilder("this is error "), "jkhfdsffdeg")
                }
            }

            // Continue here only when no list was loaded
            if (fragment.uniqueIdList == null) {
                fragment.continueWithUniqueList()
            }
        }
    }
}
