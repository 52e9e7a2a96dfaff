/*
 * Prepares the Android inputs for a plain JVM build. main unpacks each AAR in target/aars: its
 * jars go through unpackJar into target/classes, with class files rewritten by rename using
 * RENAMES. Its res XML goes through fixResXml into target/aar-res, and its manifest package is
 * added to the package list. It then copies the app's assets, lets buildSkins pack the skins into
 * them, and calls aapt once through run for R sources and resources.apk. aapt needs the res
 * folders, the package list and the finished assets, so it comes after all of them.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven before compiling (JDK only): unpacks the AARs that Maven copied to
 * target/aars into target/classes (old support-library names rewritten to AndroidX), then runs
 * Debian's aapt on the app's and the AARs' resources to write R.java for every package and the
 * resource apk Robolectric loads, and builds each skin folder of build/skins into an assets file.
 *
 * Usage: java build/AndroidPrep.java BASEDIR
 */
public class AndroidPrep {
    /**
     * The framework resources aapt links against with -I, both for the app and for each skin.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Packages that always get an R class; packages read from AAR manifests are appended after
     * these.
     */
    static final String[] APP_PACKAGES = {"com.elremex.main", "com.gardenia.story.user", "com.calvilia.chrome",
            "com.calvilia.common.widget", "com.calvilia.xuikit", "com.calvilia.xdialog"};
    /** Support-library names the older AARs were compiled against, and their AndroidX names. */
    static final String[][] RENAMES = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
            {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/content/", "androidx/core/content/"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v7/widget/", "androidx/recyclerview/widget/"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    };

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        Path target = base.resolve("target");
        Path classes = target.resolve("classes");
        Path aarRes = target.resolve("aar-res");
        Files.createDirectories(classes);
        List<String> packages = new ArrayList<>(Arrays.asList(APP_PACKAGES));
        List<Path> resDirs = new ArrayList<>();
        List<Path> aars;
        // Only files ending in .aar are taken, in sorted order, so classes and resource folders
        // come in the same order on every run.
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            // Every ".aar" is removed from the file name, so "foo-1.0.aar" puts its resources
            // under target/aar-res/foo-1.0.
            String name = aar.getFileName().toString().replace(".aar", "");
            Path res = aarRes.resolve(name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    // The main jar and any jars under libs/ are all unpacked into one classes
                    // folder, where a later file of the same name overwrites an earlier one.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unpackJar(zip.getInputStream(e), classes);
                    } else if (n.equals("AndroidManifest.xml")) {
                        String xml = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                        // Only the first package attribute is read, and a package already listed
                        // is not added again, so --extra-packages has no duplicates.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(xml);
                        if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
                    } else if (n.startsWith("res/") && !e.isDirectory()) {
                        Path out = res.resolve(n);
                        Files.createDirectories(out.getParent());
                        byte[] bytes = zip.getInputStream(e).readAllBytes();
                        // Only XML is decoded, passed through fixResXml and re-encoded as UTF-8;
                        // images and other files are written byte for byte.
                        if (n.endsWith(".xml")) bytes = fixResXml(new String(bytes, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        Files.write(out, bytes);
                    }
                }
            }
            if (Files.isDirectory(res.resolve("res"))) resDirs.add(res.resolve("res"));
        }
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path assets = target.resolve("assets");
        // copyTree makes the assets folder even when the app has none, and the skins are built
        // into it afterwards, so aapt's -A sees both.
        copyTree(base.resolve("src/main/assets"), assets);
        buildSkins(base, target, assets);
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-J", gen.toString(), "-M", manifest.toString(), "-I", FRAMEWORK,
                "-F", target.resolve("resources.apk").toString(), "-A", assets.toString(),
                "-S", base.resolve("src/main/res").toString()));
        // AAR resource folders follow the app's own src/main/res, in sorted AAR order.
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        cmd.add("--extra-packages");
        // Joined with colons, e.g. "com.elremex.main:com.gardenia.story.user:…", so aapt writes an
        // R source for each listed package.
        cmd.add(String.join(":", packages));
        // A non-zero exit of aapt stops the build with an exception naming the command.
        run(cmd);
        // Robolectric reads com/android/tools/test_config.properties from the test classpath; the
        // paths are absolute so the working folder of the test run does not matter.
        Path tools = target.resolve("test-classes/com/android/tools");
        Files.createDirectories(tools);
        Files.writeString(tools.resolve("test_config.properties"),
                "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                        + "android_resource_apk=" + target.resolve("resources.apk").toAbsolutePath() + "\n"
                        + "android_merged_assets=" + assets.toAbsolutePath() + "\n"
                        + "android_custom_package=com.elremex.babyfoods\n");
    }

    /** Each folder of build/skins is a resource package, built into assets/skins/NAME.skin. */
    static void buildSkins(Path base, Path target, Path assets) throws Exception {
        Path skins = base.resolve("build/skins");
        if (!Files.isDirectory(skins)) return;
        Files.createDirectories(assets.resolve("skins"));
        try (Stream<Path> s = Files.list(skins)) {
            // Only subfolders are skins, so the shared AndroidManifest.xml beside them is skipped.
            for (Path skin : s.filter(Files::isDirectory).sorted().collect(Collectors.toList())) {
                // Each skin is packed on its own against the framework alone, with no -J, so no R
                // source is written for it.
                run(Arrays.asList("aapt", "package", "-f", "-M", skins.resolve("AndroidManifest.xml").toString(),
                        "-I", FRAMEWORK, "-S", skin.toString(),
                        "-F", assets.resolve("skins/" + skin.getFileName() + ".skin").toString()));
            }
        }
    }

    static void run(List<String> cmd) throws Exception {
        // inheritIO sends aapt's output and errors to this process's console, and waitFor blocks
        // until it exits.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }

    static void copyTree(Path from, Path to) throws IOException {
        Files.createDirectories(to);
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            // Files.walk lists a folder before what it holds, so each folder exists before its
            // files are copied; existing files are replaced.
            for (Path p : s.collect(Collectors.toList())) {
                Path out = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(out);
                else Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Rewrites what Debian's aapt (v1, API 29) can't read in newer AAR resources. */
    static String fixResXml(String xml) {
        // e.g. <id name="foo"/> becomes <item type="id" name="foo"/>.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // Drops the format from redeclared framework attributes: <attr name="android:textSize"
        // format="dimension"/> becomes <attr name="android:textSize"/>.
        xml = xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
        // The same when format comes first: <attr format="color" name="android:tint"/> becomes
        // <attr name="android:tint"/>.
        xml = xml.replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
        xml = xml.replaceAll("\\s*<attr name=\"android:lStar\"\\s*/>", "");
        // Uses of the attribute go as well, e.g. android:lStar="1" inside a selector item.
        xml = xml.replaceAll("\\s*android:lStar=\"[^\"]*\"", "");
        return xml;
    }

    static void unpackJar(InputStream in, Path classes) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // && binds before ||, so folders are skipped, and so is everything under META-INF/
            // except .kotlin_module files.
            if (e.isDirectory() || n.startsWith("META-INF/") && !n.endsWith(".kotlin_module")) continue;
            byte[] bytes = zin.readAllBytes();
            if (n.endsWith(".class")) bytes = rename(bytes);
            Path out = classes.resolve(n);
            Files.createDirectories(out.getParent());
            Files.write(out, bytes);
        }
    }

    /** Rewrites support-library names in a class file's UTF-8 constants. */
    static byte[] rename(byte[] cls) throws IOException {
        // ISO-8859-1 maps each byte to one char, so this is a byte search; a class without the old
        // prefix comes back as the same array.
        if (!new String(cls, StandardCharsets.ISO_8859_1).contains("android/support/")) return cls;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(cls));
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buf);
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        // The count is one more than the number of entries because index 0 is unused, hence the
        // loop from 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1:
                    // readUTF and writeUTF use a two-byte length and modified UTF-8, the layout of
                    // a class file's Utf8 constant, so the new length is written for the renamed
                    // text.
                    String s = in.readUTF();
                    // Applied in order, so specific names come before package-wide prefixes:
                    // android/support/v4/view/ViewPager becomes
                    // androidx/viewpager/widget/ViewPager, not androidx/core/view/ViewPager.
                    for (String[] r : RENAMES) s = s.replace(r[0], r[1]);
                    out.writeUTF(s);
                    break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                case 5: case 6:
                    out.writeLong(in.readLong());
                    // Long and double constants take two pool slots, so the next index is skipped.
                    i++;
                    break;
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                default:
                    // An unknown tag stops the build, since the length of its data cannot be
                    // known.
                    throw new IOException("constant tag " + tag);
            }
        }
        // The rest of the class refers to constants by index, and no index changes, so it is
        // copied as is.
        out.write(in.readAllBytes());
        return buf.toByteArray();
    }
}
