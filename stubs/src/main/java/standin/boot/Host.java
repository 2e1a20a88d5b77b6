// The stand-in host: does the loader's part (mixins, mods, entrypoints) and hands over to the game stand-in.
package standin.boot;

import com.google.gson.Gson;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Host {
	/** Packages shared with the host; every other class is the game's and goes through the mixins. */
	private static final String[] SHARED = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.",
			"org.objectweb.", "com.google.", "standin.boot."};
	private static IMixinTransformer transformer;

	public static void main(String[] args) throws Exception {
		run(Path.of(args.length > 0 ? args[0] : "run"), new InputStreamReader(System.in, StandardCharsets.UTF_8),
				new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
	}

	/** Starts the game in that folder, plays the lines read from input, and stops at their end. */
	@SuppressWarnings("unchecked")
	public static synchronized void run(Path gameDir, Reader input, PrintStream out) throws Exception {
		ClassLoader classes = Host.class.getClassLoader();
		List<Map<String, Object>> mods = new ArrayList<>();
		for (URL url : Collections.list(classes.getResources("fabric.mod.json"))) {
			try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
				mods.add(new Gson().fromJson(reader, Map.class));
			}
		}
		if (transformer == null) {
			MixinBootstrap.init();
			for (Map<String, Object> mod : mods) {
				// Each mixin entry is taken as a plain config name; Fabric also allows objects
				// with a config and an environment, which this cast to String rejects.
				for (Object config : (List<Object>) mod.getOrDefault("mixins", List.of())) Mixins.addConfiguration((String) config);
			}
			MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
			MixinService.phase.accept(MixinEnvironment.Phase.DEFAULT);
			transformer = MixinService.factory.createTransformer();
		}
		Class.forName("standin.Game", true, new GameLoader(classes))
				.getMethod("run", List.class, Path.class, Reader.class, PrintStream.class)
				.invoke(null, mods, gameDir, input, out);
	}

	/** Loads the game, the stand-ins and the mods child-first, passing each class through the mixins. */
	private static final class GameLoader extends ClassLoader {
		GameLoader(ClassLoader parent) { super(parent); }

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				if (loaded != null) return loaded;
				for (String prefix : SHARED) if (name.startsWith(prefix)) return super.loadClass(name, resolve);
				try {
					byte[] bytes = transformer.transformClassBytes(name, name, MixinService.bytes(name));
					// The resolve flag is ignored for classes defined here, where
					// ClassLoader.loadClass would call resolveClass, and they get no code source.
					return defineClass(name, bytes, 0, bytes.length);
				} catch (IOException e) {
					throw new ClassNotFoundException(name, e);
				}
			}
		}
	}
}
