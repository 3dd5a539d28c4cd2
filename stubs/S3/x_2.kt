// Stand-in: minified name of WorkManager's ListenableWorker.Result.Success (a success with no output data).
package S3

typealias x_2 = androidx.work.ListenableWorker.Result.Success
