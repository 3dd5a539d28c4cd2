package flowcollect

typealias DefaultCollector = collectors.DefaultCollector
