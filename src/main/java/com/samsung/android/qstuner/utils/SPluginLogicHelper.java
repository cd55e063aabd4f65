/*
 * Hooks into the host SystemUI's plugin manager through reflection so plugins under one action can
 * be re-queried and, after repeated crashes, disabled. callMeInConstructor is the entry point:
 * unless the manager reports version 1002 or later, it records the action, gives the matching
 * plugin handler a MessageInputInterceptor callback, and wraps the default uncaught exception
 * handler in ExceptionHandler. Both hooks rely on the static mCallingAction and mContext, so these
 * are set before the hooks need them. ExceptionHandler counts crashes in SharedPreferences. On the
 * fifth crash within three minutes it disconnects and disables plugin packages across all
 * managers, except those in IGNORE_EXCEPTION.
 */
package com.samsung.android.qstuner.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.samsung.systemui.splugins.SPluginVersions;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

public class SPluginLogicHelper {
    private static final String TAG = "QsTuner_SPluginLogicHelper";

    static final public int VERSION = 1000;

    /**
     * Action given to callMeInConstructor. updatePluginHandler hooks only managers whose mAction
     * equals it.
     */
    private static String mCallingAction;

    /**
     * Context read from the plugin manager. ExceptionHandler keeps its counters through it, and
     * checkAndDisable uses its PackageManager.
     */
    private static Context mContext;
    private static final String PREFS = "splugin_prefs";
    private static final String PREFIX_UNCAUGHT_EXCEPTION_COUNT = "ExceptionCount";
    private static final String PREFIX_UNCAUGHT_EXCEPTION_FIRST_TIME = "FirstExceptionTime";
    private static final String ALL_SPLUGIN_DISABLED = "all_splugin_disabled";
    /**
     * Window of 180000 ms (3 minutes) from the first crash, compared against elapsedRealtime
     * values.
     */
    private static final int MAX_EXCEPTION_TIME = 1000 * 60 * 3;
    private static final int MAX_EXCEPTION_COUNT = 5;
    /**
     * Managers at this version or newer skip both hooks.
     */
    private static final int SPLUGINMANAGER_VERSION_OREO81 = 1002;

    /**
     * Plugin packages that checkAndDisable never disconnects or disables.
     */
    private static final String[] IGNORE_EXCEPTION = {
            "com.samsung.systemui.bixby",
            "com.samsung.systemui.bixby2",
    };

    static void disablePlugins() {
        disableAll();
    }

    /**
     * The key is the plugin handler passed by MessageInputInterceptor.
     */
    static void queryPlugins(Object key) {
            callHandleQueryPlugins(key);

    }

    static Context getContext() {
        return mContext;
    }

    /**
     * The version check runs before the empty check, so on newer managers an empty action does not
     * throw. Every reflection failure after that check is swallowed.
     */
    public static void callMeInConstructor(String action) {
        if (getSPluginManagerVersion() >= SPLUGINMANAGER_VERSION_OREO81) {
            return;
        }

        if (TextUtils.isEmpty(action)) {
            throw new IllegalArgumentException("SPlugin Action is null");
        }

        // The two try blocks are separate so that a failed handler hook still lets the exception
        // handler be installed. mCallingAction is set first because updatePluginHandler compares
        // against it.
        try {
            mCallingAction = action;
            updatePluginHandler();
        } catch (Exception e) {
            // do nothing
        }
        try {
            mContext = getSystemUIContext();
            // ExceptionHandler needs a context for its counters, so it is installed only when one
            // was found.
            if (mContext != null) {
                updateExceptionHandler();
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    static void writeExceptionCount(Context context, int count) {
        setUncaughtExceptionCount(context, count);
    }

    static void writeFirstExceptionTime(Context context, long time) {
        setFirstUncaughtExceptionTime(context, time);
    }

    static long readFirstExceptionTime(Context context) {
        return getFirstUncaughtExceptionTime(context);
    }

    static int readExceptionCount(Context context) {
        return getUncaughtExceptionCount(context);
    }

    /**
     * Calls the target's private handleQueryPlugins(String) with a null argument. Any failure is
     * only printed.
     */
    private static void callHandleQueryPlugins(Object pluginManager) {
        try {
            Method handleQueryPlugin =
                    pluginManager.getClass()
                            .getDeclaredMethod("handleQueryPlugins", String.class);
            handleQueryPlugin.setAccessible(true);
            handleQueryPlugin.invoke(pluginManager, new Object[]{null});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads mPackage through a field looked up once on the first entry's class and reuses it for
     * every entry, so all entries must share that class. A null package is skipped.
     */
    private static void checkAndDisable(Object pluginManager) {
        try {
            ArrayList<String> ignoreList = new ArrayList<>(Arrays.asList(IGNORE_EXCEPTION));
            Handler pluginHandler = getPluginHandler(pluginManager);

            Field pluginField = pluginHandler.getClass().getDeclaredField("mPlugins");
            pluginField.setAccessible(true);
            ArrayList<?> pluginList = (ArrayList<?>) pluginField.get(pluginHandler);
            if (pluginList.isEmpty()) {
                return;
            }

            Field pkgField = pluginList.get(0).getClass().getDeclaredField("mPackage");
            pkgField.setAccessible(true);
            PackageManager pm = mContext.getPackageManager();

            Handler mainHandler = getMainHandler(pluginManager);
            for (int i = 0; i < pluginList.size(); i++) {
                Object plugin = pluginList.get(i);
                String pkg = (String) pkgField.get(plugin);
                if (pkg != null && !ignoreList.contains(pkg)) {
                    try {
                        // handleMessage is invoked directly rather than queued, so the disconnect
                        // runs on this thread before the package is disabled.
                        Message removeMsg = mainHandler.obtainMessage(MessageInputInterceptor.PLUGIN_DISCONNECTED, plugin);
                        Method handlePluginRemove = mainHandler.getClass()
                                .getDeclaredMethod("handleMessage", Message.class);
                        handlePluginRemove.invoke(mainHandler, removeMsg);
                        Log.i(TAG, "Disabling plugin " + pkg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs even when the disconnect above failed. DONT_KILL_APP leaves the
                    // package's process running while its enabled state changes.
                    pm.setApplicationEnabledSetting(pkg, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                            PackageManager.DONT_KILL_APP);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If fetching the map fails, the error is printed and nothing is disabled.
     */
    private static void disableAll() {
        try {
            ArrayMap<?, ?> pluginMap = getPluginMap();
            for (Object o : pluginMap.values()) {
                checkAndDisable(o);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static long getFirstUncaughtExceptionTime(Context context) {
        // A missing key reads as 0, meaning no window is open.
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.getLong(PREFIX_UNCAUGHT_EXCEPTION_FIRST_TIME, 0);
    }

    private static int getUncaughtExceptionCount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.getInt(PREFIX_UNCAUGHT_EXCEPTION_COUNT, 0);
    }

    private static Handler getMainHandler(Object pluginManager)
            throws IllegalAccessException, NoSuchFieldException {
        Field mMainHandlerField = pluginManager.getClass().getDeclaredField("mMainHandler");
        mMainHandlerField.setAccessible(true);
        return (Handler) mMainHandlerField.get(pluginManager);
    }

    /**
     * Follows each handler's mHandler field for at most ten hops. It stops at the first class that
     * declares no mHandler, so an earlier ExceptionHandler is peeled off and wrappers do not
     * stack. Example: the default is ExceptionHandler(H) and H has no mHandler. Hop one yields H,
     * hop two throws and breaks, and H is returned. A null hop returns the input instead.
     */
    private static Thread.UncaughtExceptionHandler getOriginalDefaultHandler(
            Thread.UncaughtExceptionHandler handler) {
        int step = 0;
        Thread.UncaughtExceptionHandler result = handler;
        while (result != null && step++ < 10) {
            try {
                Field handlerField = result.getClass().getDeclaredField("mHandler");
                handlerField.setAccessible(true);
                result = (Thread.UncaughtExceptionHandler) handlerField.get(result);
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
        return result != null ? result : handler;
    }

    /**
     * Returns null on failure, which never equals mCallingAction, so that manager is skipped.
     */
    private static String getPluginAction(Object pluginManager) {
        try {
            Field mActionField = pluginManager.getClass().getDeclaredField("mAction");
            mActionField.setAccessible(true);
            return (String) mActionField.get(pluginManager);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Handler getPluginHandler(Object pluginManager)
            throws IllegalAccessException, NoSuchFieldException {
        Field mPluginHandlerField = pluginManager.getClass().getDeclaredField("mPluginHandler");
        mPluginHandlerField.setAccessible(true);
        return (Handler) mPluginHandlerField.get(pluginManager);
    }

    /**
     * The values of this map are the per-action objects that mAction, mPluginHandler and
     * mMainHandler are read from.
     */
    private static ArrayMap<?, ?> getPluginMap()
            throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException,
            NoSuchMethodException, InvocationTargetException {
        Object pluginManager = getSPluginManagerImpl();
        Field mPluginMapField = pluginManager.getClass().getDeclaredField("mPluginMap");
        mPluginMapField.setAccessible(true);
        return (ArrayMap<?, ?>) mPluginMapField.get(pluginManager);
    }

    /**
     * Loads both classes through SystemUI's loader and calls the static
     * Dependency.get(SPluginManager.class).
     */
    private static Object getSPluginManagerImpl()
            throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException,
            NoSuchMethodException, InvocationTargetException {
        ClassLoader loader = getSystemUIClassLoader();

        Class<?> Dependency = Class
                .forName("com.android.systemui.Dependency", true, loader);
        Class SPluginManager = Class
                .forName("com.android.systemui.splugins.SPluginManager", true, loader);
        Method get = Dependency.getMethod("get", Class.class);
        return get.invoke(null, SPluginManager);
    }

    /**
     * If the field cannot be read, the version stays 0, which is below the threshold, so the hooks
     * are attempted.
     */
    private static int getSPluginManagerVersion() {
        int version = 0;
        try {
            Class<?> SPluginVersions = SPluginVersions.class;

            Field ver_splugin_manager = SPluginVersions.getDeclaredField("PLATFORM_VERSION_SPLUGINMANAGER");
            version = (int) ver_splugin_manager.get(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i(TAG, "SPluginManager Version = " + version + "  SPluginLogicHelper Version = " + SPluginLogicHelper.VERSION);
        return version;
    }

    /**
     * Takes the loader from VMStack.getCallingClassLoader, moves to its parent through
     * ClassLoader.parent, and then reads that parent's mBase. A missing field throws to the
     * caller.
     */
    private static ClassLoader getSystemUIClassLoader()
            throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException,
            NoSuchMethodException, InvocationTargetException {
        Class<?> VMStack = Class.forName("dalvik.system.VMStack");
        Method getCallingClassLoader = VMStack
                .getDeclaredMethod("getCallingClassLoader");
        ClassLoader loader = (ClassLoader) getCallingClassLoader.invoke(null);
        ClassLoader top = loader;
        Field parentLoader = ClassLoader.class.getDeclaredField("parent");
        parentLoader.setAccessible(true);
        top = (ClassLoader) parentLoader.get(top);
        Field base = top.getClass().getDeclaredField("mBase");
        base.setAccessible(true);
        top = (ClassLoader) base.get(top);
        return top;
    }

    private static Context getSystemUIContext()
            throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException,
            NoSuchMethodException, InvocationTargetException {
        Object pluginManager = getSPluginManagerImpl();
        Field mContextField = pluginManager.getClass().getDeclaredField("mContext");
        mContextField.setAccessible(true);
        return (Context) mContextField.get(pluginManager);
    }

    private static void setFirstUncaughtExceptionTime(Context context, long time) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // time is an elapsedRealtime timestamp. commit() writes to disk before
        // returning.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(PREFIX_UNCAUGHT_EXCEPTION_FIRST_TIME, time).commit();
    }

    private static void setUncaughtExceptionCount(Context context, int count) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // A synchronous write matters here because ExceptionHandler passes the crash to the
        // original handler right afterwards, and that handler may end the process.
        editor.putInt(PREFIX_UNCAUGHT_EXCEPTION_COUNT, count).commit();
    }

    private static void updateExceptionHandler() {
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        original = getOriginalDefaultHandler(original);
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(original));
        Log.i(TAG, "Update UncaughtExceptionHandler " + mCallingAction);
    }

    /**
     * Android's Handler consults mCallback before its own handleMessage and skips handleMessage
     * when the callback returns true. That is how QUERY_ALL gets intercepted. A failure on one
     * manager is swallowed and the loop continues, but a failure to get the map throws.
     */
    private static void updatePluginHandler()
            throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException,
            NoSuchMethodException, InvocationTargetException {
        ArrayMap<?, ?> pluginMap = getPluginMap();
        for (Object o : pluginMap.values()) {
            if (mCallingAction.equals(getPluginAction(o))) {

                try {
                    Handler pluginHandler = getPluginHandler(o);
                    Handler mainHandler = getMainHandler(o);

                    Field pluginField = pluginHandler.getClass().getDeclaredField("mPlugins");
                    pluginField.setAccessible(true);
                    ArrayList<?> pluginList = (ArrayList<?>) pluginField.get(pluginHandler);

                    // The interceptor holds this same list object, so its removals empty the
                    // handler's own list.
                    MessageInputInterceptor callback = new MessageInputInterceptor(pluginHandler,
                            mainHandler, pluginList);

                    Field mCallbackField = Handler.class.getDeclaredField("mCallback");
                    mCallbackField.setAccessible(true);
                    mCallbackField.set(pluginHandler, callback);

                    Log.i(TAG, "Update PluginHandler " + mCallingAction);
                } catch (Exception ignore) {
                }
            }
        }
    }

    static private class MessageInputInterceptor implements Handler.Callback {
        /**
         * PLUGIN_DISCONNECTED is sent to the main handler, while QUERY_ALL is matched against
         * plugin handler messages, so the overlapping values address different handlers.
         */
        private static final int PLUGIN_CONNECTED = 1;
        private static final int PLUGIN_DISCONNECTED = 2;
        private static final int PLUGIN_CONFIGURATION_CHANGED = 3;
        private static final int CONFIGURATION_CHANGED = 4;
        private static final int QUERY_ALL = 1;
        private static final int QUERY_PKG = 2;
        private static final int REMOVE_PKG = 3;

        private Handler mOrgHandler;
        private Handler mMainHandler;
        private ArrayList<?> mPlugins;

        public MessageInputInterceptor(
               Handler origHandler,
                Handler mainHandler,
                ArrayList<?> plugins) {
            mOrgHandler = origHandler;
            mMainHandler = mainHandler;
            mPlugins = plugins;
        }

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == QUERY_ALL) {
                Log.i(TAG, "Intercept QUERY_ALL. plugin size = " + mPlugins.size());
                // Walks from the end so that removing index i never shifts an entry not yet
                // visited. Each plugin gets a PLUGIN_DISCONNECTED message before it leaves the
                // list.
                for (int i = mPlugins.size() - 1; i >= 0; i--) {
                    Object plugin = mPlugins.get(i);
                    mMainHandler.obtainMessage(PLUGIN_DISCONNECTED, plugin).sendToTarget();
                    mPlugins.remove(i);
                }
                queryPlugins(mOrgHandler);

                // Returning true keeps the handler's own handleMessage from also processing
                // QUERY_ALL.
                return true;
            }
            return false;
        }
    }

    static private class ExceptionHandler implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler mHandler;

        private ExceptionHandler(Thread.UncaughtExceptionHandler handler) {
            mHandler = handler;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable e) {
            long currentTime = SystemClock.elapsedRealtime();
            long firstExceptionTime = readFirstExceptionTime(getContext());
            // A new window starts when none is open, when the stored time is later than now
            // (elapsedRealtime restarts at boot), or after more than 180000 ms. Example: a first
            // crash at 100000 stores count 1. Crashes at 110000, 120000 and 130000 store 2, 3 and
            // 4, and one at 140000 reaches 5 and disables plugins. A crash at 280001 restarts the
            // window at 1.
            if (firstExceptionTime != 0 && currentTime >= firstExceptionTime
                    && currentTime - firstExceptionTime
                    <= MAX_EXCEPTION_TIME) {
                int count = readExceptionCount(getContext()) + 1;
                if (count >= MAX_EXCEPTION_COUNT) {
                    Log.i(TAG, "UncaughtException - currentTime = " + currentTime +
                            "   firstExceptionTime = " + firstExceptionTime);
                    // Both counters are reset so the next crash opens a fresh window, and the
                    // ALL_SPLUGIN_DISABLED secure setting is set to 1.
                    disablePlugins();
                    writeExceptionCount(getContext(), 0);
                    writeFirstExceptionTime(getContext(), 0);
                    Settings.Secure.putInt(getContext().getContentResolver(), ALL_SPLUGIN_DISABLED, 1);
                } else {
                    writeExceptionCount(getContext(), count);
                }
            } else {
                writeExceptionCount(getContext(), 1);
                writeFirstExceptionTime(getContext(), currentTime);
            }
            // Every crash reaches the wrapped handler, whichever branch ran.
            mHandler.uncaughtException(thread, e);
        }
    }
}
