package app.router

/**
 * Marks a [RouteHandler] with the scheme host it handles ([value], e.g. "game" for
 * scheme://game/detail) and the scenes (paths) after which SchemaActivity stays open.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Route(val value: String, val path: Array<String> = [])
