package app.version;

import android.content.Context;

import z2.b_2;
import z2.c_2;
import z2.o_2;

public final class LibraryVersionComponents {

    // 应用层可通过给定 name 和 version，来自定义 LibraryVersion 组件。
    public static c_2<?> createComponent(String libraryName, String version) {
        // Built once here, so a null name or version fails when the component is created, not when
        // it is requested.
        LibraryVersionValue value = new LibraryVersionValue(libraryName, version);
        c_2.a_2 builder = c_2.a(LibraryVersion.class);
        builder.d = 1;
        builder.e = new b_2(value);
        return builder.b();
    }

    // 应用层为组件提供了 name 和 versionProvider(用来从 Context 获取 version)，
    // 获取一个依赖 Context 的 LibraryVersion 组件。
    public static c_2<?> createContextComponent(String libraryName, VersionProvider<Context> versionProvider) {
        c_2.a_2 builder = c_2.a(LibraryVersion.class);
        builder.d = 1;
        // Declares the Context dependency that LibraryVersionComponent reads from the container.
        builder.a(new o_2(1, 0, Context.class));
        builder.e = new LibraryVersionComponent(libraryName, versionProvider);
        return builder.b();
    }

    // 从 Context 读取版本号
    public interface VersionProvider<T> {
        String getVersion(Context context);
    }

}
