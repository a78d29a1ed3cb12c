/*
 * Both dialog buttons call applyStatusBar; cancel passes darkIcons false, and the other button
 * keeps true.
 */
package app.im

import app.dialog.MessageDialog

class LoginDialogCallback(private val imManager: IMManager): MessageDialog.EmptyResultCallback() {

  override fun onOther() {
    imManager.applyStatusBar()
  }

  override fun cancel() {
    imManager.applyStatusBar(darkIcons = false)
  }
}
