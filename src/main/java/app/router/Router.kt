/*
 * Maps the @Route value of each handler class to that class and builds a fresh handler instance on
 * every lookup; the shared instance from getInstance comes with the game and room handlers already
 * registered.
 */
package app.router

class Router {
    private val routes = mutableMapOf<String, Class<out RouteHandler>>()

    var listener: SchemeInterceptor? = null

    val timestamps = mutableMapOf<String, Long>()

    companion object {
        fun getInstance(): Router {
            return SingletonHolder.router
        }
    }

    object SingletonHolder {
        val router = Router().apply {
            register(GameRouteHandler::class.java)
            register(RoomRouteHandler::class.java)
        }
    }

    fun <T : RouteHandler> register(handler: Class<T>) {
        handler.getAnnotation(Route::class.java)?.let {
            // The first class registered for a key wins; classes without @Route are skipped.
            if (routes.contains(it.value).not()) {
                routes[it.value] = handler
            }
        }
    }

    fun createHandler(schema: String?): RouteHandler? {
        if (routes.containsKey(schema)) {
            // newInstance uses the no-argument constructor; an unknown or null schema returns
            // null.
            return routes[schema]?.newInstance()
        }
        return null
    }
}
