/*
 * Entry point for external URI links. It checks the link, drops fast repeats, lets the router
 * listener intercept, then hands the host, the path scene and the URI to the handler the router
 * creates for that host. Links with no data or no host open WelcomeActivity instead. Timestamps
 * per URI string live in the shared Router instance, so the repeat check spans activity instances.
 * After handling, the activity stays open only when the handler's Route annotation lists the
 * scene.
 */
package com.briteto.gamestore.ui.activity.schema

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.briteto.gamestore.ui.activity.WelcomeActivity
import app.log.LogUtil2
import app.router.Route
import app.router.RouteHandler
import app.router.Router

/**
 * des: 外部 schema 回调入口
 */
class SchemaActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val uri: Uri? = intent?.data

        if (uri == null || TextUtils.isEmpty(uri.host)) {
            LogUtil2.info("SchemaActivity", "schema data or it's host is null, finish")
            WelcomeActivity.start(this)
            finish()
            return
        }

        val currentTime = System.currentTimeMillis()
        // Keeps the old time only if it is under 1000 ms ago; for example, stored 5000 and now
        // 5600 gives 600, so the link is dropped.
        val timestamp = Router.getInstance().timestamps[uri.toString()]
            ?.takeIf {
                currentTime - it < 1000
            }

        // Stored before the check, so each dropped repeat restarts the one-second window.
        Router.getInstance().timestamps[uri.toString()] = currentTime
        if (timestamp != null) {
            LogUtil2.info("SchemaActivity", "schema handle frequency too fast, interval is 1000 ms, finish")
            finish()
            return
        }

        // A listener returning true consumes the link and no handler is created.
        if (Router.getInstance().listener?.intercept(this) == true) {
            finish()
            return
        }

        val schemaHandler: RouteHandler? = Router.getInstance().createHandler(uri.host)
        if (schemaHandler == null) {
            finish()
            return
        }

        // Strips the leading slash: path "/detail" gives scene "detail"; a null path or one
        // without a leading slash gives a null scene.
        val scene = uri.path?.takeIf { it.startsWith("/") }?.substring(1)

        schemaHandler.handle(this, scene, uri)

        // With a null scene the predicate becomes route.path.isEmpty(), which is false for any
        // element being iterated, so the activity finishes. With no Route annotation on the
        // handler, neither branch runs and finish is not called here.
        schemaHandler.javaClass.getAnnotation(Route::class.java)?.let { route ->
            route.path.firstOrNull { value ->
                scene?.equals(value) ?: route.path.isEmpty()
            }?.also {
                LogUtil2.info("SchemaActivity", "handle completed, wait to destroy!")
            } ?: kotlin.run {
                LogUtil2.info("SchemaActivity", "handle completed, no scene need wait, finish!")
                finish()
            }
        }
    }

}
