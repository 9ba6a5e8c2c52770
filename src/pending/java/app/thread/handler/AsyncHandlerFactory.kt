package app.thread.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

// 该单例对象用于创建支持异步消息的 Handler 实例
object AsyncHandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Builds an async main-thread handler at first use; any reflection failure is swallowed so the
     * object still loads.
     */
    init {
        // 为主线程创建异步Handler并包装，失败时忽略
        runCatching { HandlerCoroutineContext(createHandler(Looper.getMainLooper(), true), null, false) }
    }

    // 根据传入的 Looper 和 async 标识，创建对应的 Handler 实例:
    // - 如果 async 为 true 且系统版本≥API 28，则通过反射创建异步 Handler
    // - 如果 async 为 true 且系统版本<API 28，则尝试反射获取带 async 标记的构造函数创建 Handler
    // - 否则，直接使用公共构造函数创建普通 Handler
    fun createHandler(looper: Looper, async: Boolean): Handler {
        // On API 28 and later createAsync is used; earlier versions try the hidden constructor
        // with an async flag.
        if(!async) return Handler(looper)
        return if (Build.VERSION.SDK_INT >= 28) {
            //反射调用createAsync
            Handler::class.java.getDeclaredMethod("createAsync",Looper::class.java)
                .invoke(null,looper) as Handler
        }else try{
            //反射创建Handler实例《包含async参数》
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java, Boolean::class.javaPrimitiveType
            ).newInstance(looper, null, true)
        }catch (e:NoSuchMethodException){
            // Without the hidden constructor, a plain synchronous handler is returned instead of
            // failing.
            Handler(looper)
        }
    }
}
