/*
 * One eagerly created instance per process holds the status int, which reads -1 until setStatus is
 * first called.
 */
package app.jus.base.common.state;

/**
 * 应用启动状态；-1 表示进程未经 Application 正常启动
 */
public class AppState {
    private static final AppState INSTANCE = new AppState();
    private int status = -1;

    public static AppState getInstance() {
        return INSTANCE;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
