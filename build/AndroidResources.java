/*
 * Unpacks library archives, prepares their classes and resources, compiles all resources with
 * aapt, and leaves a test configuration on the classpath. The work runs in a fixed order. Each
 * archive is unpacked and its XML patched before its directory is marked done. Library classes are
 * copied only when the recorded library list differs from the current one. aapt runs only when an
 * input is newer than its output. The properties file is rewritten on every run. Two marker files
 * carry state between runs: `.unpacked` in each library directory and `.aar-classes` in the
 * classes directory.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin, JDK source launcher): unpacks the AAR dependencies
 * listed in target/aar-paths.txt, puts their classes on the classpath (target/classes), runs
 * Debian's aapt over the app's and the libraries' resources to make R and the binary resource apk,
 * and writes Robolectric's test_config.properties.
 */
public class AndroidResources {
    /**
     * Passed to aapt with -I so that app and library resources can refer to platform resources.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Written as android_custom_package in the test configuration.
     */
    static final String PACKAGE = "jp.ne.torletor.roller";

    public static void main(String[] args) throws Exception {
        // Made absolute so that the aapt arguments and the paths written to the properties file do
        // not depend on the working directory.
        Path target = Paths.get(args[0]).toAbsolutePath();
        Path classes = target.resolve("classes");
        Path aars = target.resolve("aars");
        Files.createDirectories(classes);
        // Trimmed so that a trailing newline neither ends up in the last path nor makes the marker
        // comparison fail.
        String list = Files.readString(target.resolve("aar-paths.txt")).trim();
        // the libraries' classes and resources are taken again whenever the list of libraries changes
        Path marker = classes.resolve(".aar-classes");
        // True on a clean build (no marker) or whenever the recorded list text differs from the
        // current one in any way, including a different order.
        boolean extractClasses = !Files.exists(marker) || !Files.readString(marker).equals(list);

        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        // File.pathSeparator is ':' on Linux; an empty list splits into one empty string, which
        // the next line skips.
        for (String aar : list.split(File.pathSeparator)) {
            if (aar.isEmpty()) continue;
            // For example, .../lib-1.2.aar becomes lib-1.2. Two archives with the same file name
            // therefore share one directory.
            String name = Paths.get(aar).getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = aars.resolve(name);
            // The marker is created only after unzip and fixResources succeed. A failure leaves no
            // marker, so the next run unpacks again and overwrites the partial files.
            if (!Files.exists(dir.resolve(".unpacked"))) {
                unzip(Paths.get(aar), dir, e -> true);
                fixResources(dir.resolve("res"));
                Files.createFile(dir.resolve(".unpacked"));
            }
            if (extractClasses) {
                List<Path> jars = new ArrayList<>();
                if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
                if (Files.isDirectory(dir.resolve("libs"))) {
                    try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                        s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                    }
                }
                for (Path jar : jars) {
                    // Only .class entries outside META-INF, and not module-info, are copied. Jars
                    // are handled in list order, so a later jar overwrites a same-named class from
                    // an earlier one.
                    unzip(jar, classes, e -> e.endsWith(".class") && !e.startsWith("META-INF/")
                            && !e.endsWith("module-info.class"));
                }
            }
            Path res = dir.resolve("res");
            // Kept in list order; these directories follow the app's own res directory on the aapt
            // command line.
            if (Files.isDirectory(res)) resDirs.add(res);
            Path rTxt = dir.resolve("R.txt");
            // Only libraries with a non-empty R.txt get an R class. Their package is the first
            // package="..." match in the manifest, and a library with no match is skipped without
            // error.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find()) packages.add(m.group(1));
            }
        }
        // Recorded only after every library has been processed, so a failure in the loop makes the
        // next run extract classes again.
        if (extractClasses) Files.writeString(marker, list);

        // The project directory is the parent of the output directory.
        Path base = target.getParent();
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path appRes = base.resolve("src/main/res");
        Path assets = base.resolve("src/main/assets");
        Path apk = target.resolve("android/resources.ap_");
        Path rDir = target.resolve("generated-sources/r");
        // Because || short-circuits, getLastModifiedTime is reached only when the apk exists. For
        // example, saving a layout after the apk was last written makes newest exceed the apk's
        // time, and aapt runs again.
        if (extractClasses || !Files.exists(apk) || !Files.exists(rDir)
                || newest(manifest, appRes, assets) > Files.getLastModifiedTime(apk).toMillis()) {
            Files.createDirectories(apk.getParent());
            Files.createDirectories(rDir);
            // -f overwrites existing output, -m writes R sources under package directories,
            // --auto-add-overlay accepts resources from later -S directories that the first one
            // lacks, and --no-crunch skips PNG processing.
            List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                    "-M", manifest.toString(), "-I", FRAMEWORK, "-S", appRes.toString()));
            for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
            if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
            // Colon-joined, so two libraries give "a.b:c.d" and aapt writes an R class for each of
            // them as well as for the app. -J is the R source root and -F the packed resource
            // file.
            cmd.addAll(Arrays.asList("--extra-packages", String.join(":", packages), "-J", rDir.toString(), "-F", apk.toString()));
            // inheritIO sends aapt's output to the build log. A non-zero exit stops the build
            // before the config is written.
            Process p = new ProcessBuilder(cmd).inheritIO().start();
            if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        }

        // Placed under classes so that it reaches the test classpath as
        // com/android/tools/test_config.properties.
        Path config = classes.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Replaces any earlier content. The values are absolute because target is absolute.
        Files.write(config, Arrays.asList(
                "android_merged_manifest=" + manifest,
                "android_resource_apk=" + apk,
                "android_custom_package=" + PACKAGE), StandardCharsets.UTF_8);
    }

    /** Newest modification time of the given files and directory trees. */
    static long newest(Path... paths) throws IOException {
        // Stays 0 when no path exists, so missing inputs alone never count as newer than the apk.
        long max = 0;
        for (Path path : paths) {
            if (!Files.exists(path)) continue;
            // The walk yields the start path itself and every directory below it. Adding or
            // removing a file therefore counts through its directory's time.
            try (Stream<Path> s = Files.walk(path)) {
                // The iterator cast lets the loop body throw the checked IOException.
                for (Path p : (Iterable<Path>) s::iterator) max = Math.max(max, Files.getLastModifiedTime(p).toMillis());
            }
        }
        return max;
    }

    /**
     * Streams the archive and writes each regular entry that take accepts to its path under to,
     * creating parent directories as needed.
     */
    static void unzip(Path zip, Path to, java.util.function.Predicate<String> take) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !take.test(e.getName())) continue;
                Path out = to.resolve(e.getName()).normalize();
                // Entries whose normalized path would land outside to are skipped. For example, a
                // name starting with ../ is dropped.
                if (!out.startsWith(to)) continue;
                Files.createDirectories(out.getParent());
                // Reads only the current entry's bytes and replaces any file already at that path.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Rewrites the aapt2-era syntax that aapt 1 rejects in the libraries' resources. */
    static void fixResources(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            // Walks every .xml file at any depth under res.
            for (Path p : (Iterable<Path>) s.filter(f -> f.toString().endsWith(".xml"))::iterator) {
                String text = Files.readString(p);
                String fixed = text;
                // Covers qualified folders too, such as values-v21.
                if (p.getParent().getFileName().toString().startsWith("values")) {
                    // For example, <id name="foo"/> becomes <item type="id" name="foo"/>.
                    fixed = fixed.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    // Drops format from android: attr declarations. This line and the next handle
                    // both attribute orders: <attr format="x" name="android:y" and <attr
                    // name="android:y" format="x" both become <attr name="android:y".
                    fixed = fixed.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                    fixed = fixed.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
                } else {
                    // In layouts and other folders, "@id/foo becomes "@+id/foo so that aapt
                    // declares the id where it is used.
                    fixed = fixed.replace("\"@id/", "\"@+id/");
                }
                // Written only when something changed, so untouched files keep their timestamps.
                if (!fixed.equals(text)) Files.write(p, fixed.getBytes(StandardCharsets.UTF_8));
            }
        }
    }
}
