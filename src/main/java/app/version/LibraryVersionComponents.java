package app.version;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public final class LibraryVersionComponents {

    // 应用层可通过给定 name 和 version，来自定义 LibraryVersion 组件。
    public static Component<?> createComponent(String libraryName, String version) {
        // Built once here, so a null name or version fails when the component is created, not when
        // it is requested.
        LibraryVersionValue value = new LibraryVersionValue(libraryName, version);
        return Component.intoSet(value, LibraryVersion.class);
    }

    // 应用层为组件提供了 name 和 versionProvider(用来从 Context 获取 version)，
    // 获取一个依赖 Context 的 LibraryVersion 组件。
    public static Component<?> createContextComponent(String libraryName, VersionProvider<Context> versionProvider) {
        Component.Builder<LibraryVersion> builder = Component.intoSetBuilder(LibraryVersion.class);
        // Declares the Context dependency that LibraryVersionComponent reads from the container.
        builder.add(Dependency.required(Context.class));
        builder.factory(new LibraryVersionComponent(libraryName, versionProvider));
        return builder.build();
    }

    // 从 Context 读取版本号
    public interface VersionProvider<T> {
        String getVersion(Context context);
    }

}
