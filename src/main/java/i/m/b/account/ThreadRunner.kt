/*
 * One shared cached pool, which reuses idle threads and has no cap, so a task never waits behind
 * another.
 */
package i.m.b.account

import java.util.concurrent.Executors

/**
 * 在后台线程执行任务
 */
object ThreadRunner {
    private val executor = Executors.newCachedThreadPool()

    @JvmStatic
    fun execute(task: () -> Unit) {
        executor.execute(task)
    }
}
