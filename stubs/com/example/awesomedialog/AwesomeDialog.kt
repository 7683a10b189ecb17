// Stand-in for AwesomeDialog (com.github.chnouman:AwesomeDialog, not served): fills a dialog whose view is the
// awesome_dilaog layout; the views' ids (dialog_title, dialog_body, dialog_positive, dialog_negative) are the app's.
package com.example.awesomedialog

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

fun AlertDialog.title(title: String, fontStyle: Typeface? = null, titleColor: Int = 0): AlertDialog =
    text("dialog_title", title, fontStyle, titleColor)

fun AlertDialog.body(body: String, fontStyle: Typeface? = null, color: Int = 0): AlertDialog =
    text("dialog_body", body, fontStyle, color)

/** Shows the positive button; a click closes the dialog and runs action. */
fun AlertDialog.onPositive(
    text: String, buttonBackground: Int? = null, textColor: Int? = null, action: (() -> Unit)? = null
): AlertDialog = button("dialog_positive", text, buttonBackground, textColor, action)

/** Shows the negative button; a click closes the dialog and runs action. */
fun AlertDialog.onNegative(
    text: String, buttonBackground: Int? = null, textColor: Int? = null, action: (() -> Unit)? = null
): AlertDialog = button("dialog_negative", text, buttonBackground, textColor, action)

private fun AlertDialog.view(name: String): TextView =
    findViewById(context.resources.getIdentifier(name, "id", context.packageName))
        ?: throw IllegalStateException("The dialog's view has no @id/$name")

private fun AlertDialog.text(name: String, text: String, fontStyle: Typeface?, color: Int): AlertDialog {
    val view = view(name)
    view.text = text
    if (fontStyle != null) view.typeface = fontStyle
    if (color != 0) view.setTextColor(color)
    return this
}

private fun AlertDialog.button(
    name: String, text: String, background: Int?, textColor: Int?, action: (() -> Unit)?
): AlertDialog {
    val button = view(name)
    button.text = text
    button.visibility = View.VISIBLE
    if (background != null) button.setBackgroundResource(background)
    if (textColor != null) button.setTextColor(textColor)
    button.setOnClickListener {
        dismiss()
        action?.invoke()
    }
    return this
}
