/*
 * Base activity that wraps every context it attaches in LocaleContextWrapper and, on creation,
 * applies the da_white colour through AnimUtils.
 */
package app.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.norsarix.play_store_update_apps.R
import app.util.AnimUtils
import app.context.LocaleContextWrapper

open class BaseActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleContextWrapper(newBase, null))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnimUtils.applyColor(this, AnimUtils.getColor(this, R.color.da_white))
    }
}
