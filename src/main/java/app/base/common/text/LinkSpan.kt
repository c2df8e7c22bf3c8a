package app.base.common.text

import android.text.style.ClickableSpan
import android.view.View

/** A clickable part of a text: the pair holds the linked words and what a tap on them does. */
class LinkSpan(private val link: Pair<String, View.OnClickListener>) : ClickableSpan() {
    override fun onClick(widget: View) {
        link.second.onClick(widget)
    }
}
