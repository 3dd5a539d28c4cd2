package analytics

/**
 * Held by AnalyticsTracerPlugin (its `store`); nothing reads it: the plugin keeps its pending events in
 * its own queue.
 */
class EventQueue
