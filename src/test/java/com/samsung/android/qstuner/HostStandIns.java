package com.samsung.android.qstuner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Looper;

import com.samsung.android.goodlock.AnalyticsProvider;
import com.samsung.android.qstuner.utils.Rune;
import com.samsung.systemui.splugins.SPluginVersions;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The programs this app runs beside, as plain stand-ins: the plug-in host com.android.systemui
 * (installed with a sourceDir holding its SPluginVersions, at a chosen platform level) and the
 * launcher host app com.samsung.android.goodlock with its analytics provider, and the device's
 * wallpaper.
 */
public final class HostStandIns {
    public static final String SYSTEMUI = "com.android.systemui";
    public static final String GOODLOCK = "com.samsung.android.goodlock";

    private HostStandIns() {
    }

    public static void install(int platformLevel) {
        Context context = RuntimeEnvironment.getApplication();
        String hostClasses = classesRoot(SPluginVersions.class).getPath();
        installPackage(context, SYSTEMUI, hostClasses);
        installPackage(context, GOODLOCK, null);
        Robolectric.setupContentProvider(AnalyticsProvider.class, AnalyticsProvider.AUTHORITY);
        AnalyticsProvider.records().clear();
        ThemeAppStandIn.install(ThemeAppStandIn.SUPPORTED_VERSION);
        installWallpaper(context);
        setPlatformLevel(platformLevel);
        resetSingletons();
    }

    /**
     * The device's wallpaper service, which the colouring previews read through
     * WallpaperManager.getDrawable: it serves one plain bitmap set through Robolectric's WallpaperManager.
     */
    private static void installWallpaper(Context context) {
        try {
            WallpaperManager wallpapers = WallpaperManager.getInstance(context);
            Bitmap plain = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            plain.eraseColor(0xFF3A6EA5);
            wallpapers.setBitmap(plain);
            Class<?> service = Class.forName("android.app.IWallpaperManager");
            Object stand = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service}, (proxy, method, args) -> {
                if (method.getName().equals("isWallpaperSupported")) return true;
                if (method.getName().equals("getWallpaperWithFeature")) return wallpapers.getWallpaperFile(WallpaperManager.FLAG_SYSTEM);
                return method.getReturnType() == boolean.class ? false : method.getReturnType() == int.class ? 0 : null;
            });
            ReflectionHelpers.setField(ReflectionHelpers.getStaticField(WallpaperManager.class, "sGlobals"), "mService", stand);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Each test runs as a fresh process of the app: the app's static singletons (static fields
     * holding an instance of their own class) are cleared, as a new process would start them.
     */
    private static void resetSingletons() {
        File classes = classesRoot(QsTunerActivity.class);
        List<File> stack = new ArrayList<>(Collections.singletonList(new File(classes, "com/samsung/android/qstuner")));
        while (!stack.isEmpty()) {
            File file = stack.remove(stack.size() - 1);
            File[] children = file.listFiles();
            if (children != null) {
                stack.addAll(Arrays.asList(children));
                continue;
            }
            String path = classes.toPath().relativize(file.toPath()).toString();
            if (!path.endsWith(".class")) continue;
            try {
                Class<?> type = Class.forName(path.replace(".class", "").replace(File.separatorChar, '.'), false,
                        HostStandIns.class.getClassLoader());
                for (Field field : type.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                            && field.getType() != Object.class && field.getType().isAssignableFrom(type)) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            } catch (ReflectiveOperationException | LinkageError ignored) {
                // classes that cannot load in the test sandbox hold no singleton to clear
            }
        }
    }

    /** Sets the level in the host's SPluginVersions as Rune and the colouring screen load it from the host package. */
    public static void setPlatformLevel(int level) {
        try {
            Class<?> hostVersions = Class.forName(SPluginVersions.class.getName(), true,
                    ClassLoader.getSystemClassLoader());
            hostVersions.getField("VERSION_SLIMINDICATOR").setInt(null, level);
            hostVersions.getField("VERSION_QSCOLORING").setInt(null, level);
            Field cached = Rune.class.getDeclaredField("DEVICE_PLATFORM_SINDI_MY_VERSION");
            cached.setAccessible(true);
            cached.setInt(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The class-path folder that holds the class (test classes run in a sandbox without code sources). */
    private static File classesRoot(Class<?> type) {
        String resource = type.getName().replace('.', '/') + ".class";
        String path = ClassLoader.getSystemClassLoader().getResource(resource).getPath();
        return new File(path.substring(0, path.length() - resource.length()));
    }

    public static void uninstall(String packageName) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage(packageName);
    }

    private static void installPackage(Context context, String packageName, String sourceDir) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.sourceDir = sourceDir;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /** Runs the main looper (its clock moving on) while the app's background threads work, until done. */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
