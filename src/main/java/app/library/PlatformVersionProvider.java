/*
 * Component factory that, depending on kind, either reports one piece of platform or install
 * information as a LibraryVersion labelled with name, or runs another registration's factory
 * inside a trace section named by name. For kind 0 the payload must be a VersionExtractor that is
 * also a MergedCallback, and that object's own kind picks which value is read from the Context
 * obtained from the container.
 */
package app.library;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import androidx.appcompat.widget.i4_2;

import com.google.firebase.FirebaseCommonRegistrar;

import components.ComponentFactory;
import components.ComponentRegistration;

import viewcompat.MergedCallback;

public final class PlatformVersionProvider implements ComponentFactory {
    public final int kind;
    public final Object payload;
    public final String name;

    public PlatformVersionProvider(int kind, Object payload, String name) {
        this.kind = kind;
        this.name = name;
        this.payload = payload;
    }


    @Override
    public final Object create(i4_2 componentContainer) {
        int type      = this.kind;
        String name   = this.name;
        Object payload = this.payload;
        // Kind 0 always returns from inside the switch, so the code after it handles every other
        // kind.
        switch (type) {
            case 0: {
                VersionExtractor versionProvider = (VersionExtractor) payload;
                Context context = (Context) componentContainer.a(Context.class);
                String str;
                switch (((MergedCallback) versionProvider).kind) {
                    case 22: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        str = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                        break;
                    }
                    case 23: {
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        // minSdkVersion is read only on API 24 and up, where ApplicationInfo
                        // exposes it; older devices get an empty string.
                        str = (applicationInfo2 == null || Build.VERSION.SDK_INT < 24) ? "" : String.valueOf(applicationInfo2.minSdkVersion);
                        break;

                    }
                    case 24: {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Features are tested in the order TV, watch, automotive (API 23+),
                        // embedded (API 26+); the first match wins, so a device reporting both TV
                        // and watch gives "tv", and no match gives an empty string.
                        str = context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : (sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) ? "auto" : (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "embedded" : "";
                        break;
                    }
                    default: {
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        // With no installer recorded the version is empty; otherwise the installer
                        // name is passed through FirebaseCommonRegistrar.a.
                        str = installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
                    }
                }
                return new LibraryVersion(name, str);
            }
        }
        // Any other kind wraps the registered factory in a trace section.
        ComponentRegistration registration = (ComponentRegistration) payload;
        try {
            Trace.beginSection(this.name);
            return registration.factory.create(componentContainer);
        } finally {
            // endSection in finally keeps trace sections balanced even when the wrapped factory
            // throws.
            Trace.endSection();
        }
    }

}
