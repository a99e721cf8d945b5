/*
 * Collects unrelated helpers: a success continuation that turns a Bundle into a completed Task, a
 * settings source whose get reads the current remote config value, wrappers around Kotlin's
 * Result.Failure, an escaper that writes a ByteString as quoted-text escapes, and a converter from
 * seconds since 1904 to a Date.
 */
package util;

import android.os.Bundle;

import com.google.protobuf.ByteString;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import common.Defaults;

import config.RemoteConfig;

import java.util.Date;
import java.util.List;

import kotlin.Result;

import settings.ReleasableSource;
import settings.SettingsCache;

public final class ResultHelpers implements ReleasableSource, SuccessContinuation<Object, Bundle> {
	/**
	 * Two separate instances with no instance state, so they behave the same.
	 */
	public static final ResultHelpers INSTANCE = new ResultHelpers();
	public static final ResultHelpers INSTANCE_ALT = new ResultHelpers();

	/**
	 * A null source yields a task of null too; a source that is not a Bundle throws
	 * ClassCastException here.
	 */
	@Override
	public Task<Bundle> then(Object source) {
		Bundle bundle = (Bundle)source;
		int mode = Defaults.MODE;
		// a bundle carrying "google.messenger" yields a null result
		return Tasks.forResult(bundle != null && bundle.containsKey("google.messenger") ? null : bundle);
	}

	@Override
	public Object get() {
		List<?> entries = SettingsCache.ENTRIES;
		// Reads the config value current at call time, narrows it to int and boxes it as the
		// returned Object.
		return (int) RemoteConfig.instance.current().value();
	}

	public static final Result.Failure failure(Throwable exception) {
		return new Result.Failure(exception);
	}

	public static final void throwOnFailure(Object result) {
		if (result instanceof Result.Failure) {
			// sneakyThrow never returns; its RuntimeException return type only lets this line be
			// written as a throw statement, and input that is not a failure returns normally.
			throw sneakyThrow(((Result.Failure)result).exception);
		}
	}

	public static String escapeBytes(ByteString bytes) {
		StringBuilder builder = new StringBuilder(bytes.size());
		int index = 0;

		for(int size = bytes.size(); index < size; ++index) {
			// byteAt yields a signed byte, so bytes from 128 to 255 arrive negative and fall
			// through to the octal branch.
			int value = bytes.byteAt(index);
			String escape;
			if (value != 34) {
				if (value != 39) {
					if (value != 92) {
						switch(value) {
						case 7:
							escape = "\\a";
							break;
						case 8:
							escape = "\\b";
							break;
						case 9:
							escape = "\\t";
							break;
						case 10:
							escape = "\\n";
							break;
						case 11:
							escape = "\\v";
							break;
						case 12:
							escape = "\\f";
							break;
						case 13:
							escape = "\\r";
							break;
						default:
							if (value >= 32 && value <= 126) {
								builder.append((char)value);
								continue;
							}

							// other bytes become a three-digit octal escape
							builder.append('\\');
							// The octal digits run from the top two bits down: byte 127 gives 1,
							// 7, 7, so \177; byte 255 arrives as -1 and gives \377.
							builder.append((char)(48 + (value >>> 6 & 3)));
							builder.append((char)(48 + (value >>> 3 & 7)));
							builder.append((char)(48 + (value & 7)));
							continue;
						}
					} else {
						escape = "\\\\";
					}
				} else {
					escape = "\\'";
				}
			} else {
				escape = "\\\"";
			}

			builder.append(escape);
		}

		String escaped = builder.toString();
		return escaped;
	}

   public static  Date toDate(final long seconds)
   {
      // shift from the 1904 epoch to the Unix epoch
	   final long unixSeconds = seconds - 2082844800L;
	   // Example: 2082844800 seconds gives 0 Unix seconds, the epoch itself; the seconds are
	   // multiplied by 1000 because Date counts milliseconds.
	   Date date = new Date(unixSeconds*1000);
      return date;
   }

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
