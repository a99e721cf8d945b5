/*
 * Calls helper classes one at a time under Robolectric and pins their exact outputs. It covers
 * byte escaping and date conversion, failure unwrapping, Bundle result filtering, Firebase
 * library-version components, a type-to-encoder registry, a blur filter and the generated
 * data-binding mapper. RemoteConfig.instance is a static value shared by the whole process, so
 * resultHelpers sets it back to 0 in a finally block.
 */
package util;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import app.registry.HandlerEncoder;
import app.registry.TypeRegistry;
import app.registry.TypeRegistryEncoder;
import com.google.protobuf.ByteString;
import app.version.LibraryVersion;
import app.version.LibraryVersionComponents;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.video.slideshowmaker.DataBinderMapperImpl;
import config.RemoteConfig;
import encoder.RegistryEncoder;
import image.blur.BlurFilter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import model.Handler;
import model.HandlerEntry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelperCallsTest {

    @Test
    public void resultHelpers() {
        byte[] bytes = {'a', '"', '\n', 1, 127, (byte) 0xFF};
        // Printable ASCII stays as it is, the quote and newline get backslash escapes, and other
        // bytes become three-digit octal: 1 gives \001, 127 gives \177 and 0xFF gives \377.
        assertEquals("a\\\"\\n\\001\\177\\377", ResultHelpers.escapeBytes(ByteString.copyFrom(bytes)));
        // An input of 2082844800 maps to Date time 0, so that value is the converter's zero point.
        assertEquals(0L, ResultHelpers.toDate(2082844800L).getTime());

        IOException cause = new IOException("x");
        // A plain value passes through without throwing; a failure wrapper rethrows its exact
        // cause.
        ResultHelpers.throwOnFailure("value");
        assertSame(cause, assertThrows(IOException.class,
                () -> ResultHelpers.throwOnFailure(ResultHelpers.failure(cause))));

        Bundle bundle = new Bundle();
        // A Bundle without the "google.messenger" key comes back as the result; with that key the
        // result is null, and a non-Bundle argument fails its cast.
        assertSame(bundle, ResultHelpers.INSTANCE.then(bundle).getResult());
        bundle.putString("google.messenger", "m");
        assertNull(ResultHelpers.INSTANCE.then(bundle).getResult());
        assertThrows(ClassCastException.class, () -> ResultHelpers.INSTANCE.then("x"));

        RemoteConfig.instance.set(42);
        try {
            assertEquals(42, ResultHelpers.INSTANCE.get());
        } finally {
            RemoteConfig.instance.set(0);
        }
    }

    @Test
    public void libraryVersionComponents() {
        Context app = RuntimeEnvironment.getApplication();
        Component<?> fixed = LibraryVersionComponents.createComponent("glide", "4.12.0");
        // A factory component, not a fixed value; this factory needs no container, so null is
        // passed.
        assertFalse(fixed.isValue());
        LibraryVersion v = (LibraryVersion) fixed.getFactory().create(null);
        assertEquals("glide:4.12.0", v.getLibraryName() + ":" + v.getVersion());
        // A null version is rejected when the component is created.
        assertThrows(NullPointerException.class, () -> LibraryVersionComponents.createComponent("x", null));

        Component<?> fromContext = LibraryVersionComponents.createContextComponent("app", Context::getPackageName);
        // The context component declares one dependency, on the unqualified Context.
        assertEquals(Qualified.unqualified(Context.class), fromContext.getDependencies().iterator().next().getInterface());
        ComponentContainer container = new ComponentContainer() {
            // A minimal container: its provider returns the application for Context and null for
            // anything else, which is enough for the factory's lookup.
            public <T> Provider<T> getProvider(Qualified<T> type) { return () -> type.equals(Qualified.unqualified(Context.class)) ? (T) app : null; }
            public <T> Deferred<T> getDeferred(Qualified<T> type) { return null; }
            public <T> Provider<java.util.Set<T>> setOfProvider(Qualified<T> type) { return null; }
        };
        // The version comes from the extractor, here the package name.
        assertEquals(((LibraryVersion) fromContext.getFactory().create(container)).getVersion(), app.getPackageName());
    }

    @Test
    public void typeRegistryFindsEncodersAndFallback() {
        RegistryEncoder registry = TypeRegistry.registry;
        assertSame(HandlerEncoder.INSTANCE, registry.encoderFor(Handler.class));
        // A type with no registered encoder, such as String, gets the builder's default fallback.
        assertSame(RegistryEncoder.Builder.defaultFallback, registry.encoderFor(String.class));
        TypeRegistry types = new TypeRegistry() {
            public Handler resolveHandler() {
                return new Handler("h", Collections.singletonList(new HandlerEntry("k", "v")));
            }
        };
        // Lookup matches subclasses: an anonymous TypeRegistry subclass still resolves to
        // TypeRegistryEncoder.
        assertSame(TypeRegistryEncoder.INSTANCE, registry.encoderFor(types.getClass()));
        Map<String, Object> out = registry.encode(types);
        // Encoding nests, so the handler and each of its entries become maps keyed by field name.
        assertEquals("{handler={name=h, entries=[{key=k, value=v}]}}", out.toString());
        // Encoding a String, which has only the fallback, throws.
        assertThrows(IllegalArgumentException.class, () -> registry.encode("x"));
    }

    @Test
    public void blurSpreadsAnEdge() {
        int w = 8, h = 4;
        int[] px = new int[w * h];
        for (int i = 0; i < px.length; i++) {
            // Columns 0 to 3 are black and 4 to 7 white, giving one vertical edge.
            px[i] = i % w < w / 2 ? Color.BLACK : Color.WHITE;
        }
        Bitmap src = Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
        Bitmap out = new BlurFilter(src, 1f).blur(2);
        // The far columns keep their colors after blur(2).
        assertEquals(Color.BLACK, out.getPixel(0, 1));
        assertEquals(Color.WHITE, out.getPixel(w - 1, 2));
        // Column 3 lies next to the edge and turns gray, with red strictly between 0 and 255.
        int mid = Color.red(out.getPixel(w / 2 - 1, 3));
        assertTrue(mid > 0 && mid < 255);
        // blur(0) leaves that column black.
        assertEquals(Color.BLACK, new BlurFilter(src, 1f).blur(0).getPixel(w / 2 - 1, 3));
    }

    @Test
    public void dataBinderMapperHasNoLayouts() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // One dependency mapper is collected; this mapper names only BR id 0, "_all", and binds no
        // layout, so every tag, null included, gives layout id 0 and both binder lookups give
        // null.
        assertEquals(1, mapper.collectDependencies().size());
        assertEquals("_all", mapper.convertBrIdToString(0));
        assertNull(mapper.convertBrIdToString(5));
        assertEquals(0, mapper.getLayoutId("layout/act_main_0"));
        assertEquals(0, mapper.getLayoutId(null));
        View view = new View(RuntimeEnvironment.getApplication());
        assertNull(mapper.getDataBinder(null, view, 1));
        assertNull(mapper.getDataBinder(null, new View[0], 1));
    }
}
