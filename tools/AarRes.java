// Resource step of the build (run at generate-sources): compiles the app's res/ together with the res/ of the AARs in
// aars.txt with Debian's aapt v1, writes the R classes (app package + tools/r-packages.txt + every AAR package with a
// non-empty R.txt) and the app's BuildConfig for the build type (debug or release) straight into target/classes and
// writes Robolectric's test_config.properties.
// Usage: java tools/AarRes.java [aars=] [repo=] androidAll= [manifest=] [res=] [out=] [gen=] [classes=] [rpackages=] [testConfig=] [buildType=]
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.ToolProvider;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class AarRes {
    static final String VERSION = "1";
    static final String APP_PKG = "com.renvolia.templateapp";
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android", AAPT_NS = "http://schemas.android.com/aapt";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static Map<String, String> arg = new HashMap<>();

    static Path p(String key, String def) { return Paths.get(arg.getOrDefault(key, def)).toAbsolutePath().normalize(); }

    record Aar(String ga, String artifact, Path file, List<String> deps) {}

    public static void main(String[] args) throws Exception {
        for (String a : args) { int i = a.indexOf('='); arg.put(a.substring(0, i), a.substring(i + 1)); }
        Path aars = p("aars", "tools/aars.txt"), repo = p("repo", System.getProperty("user.home") + "/.m2/repository");
        Path manifest = p("manifest", "src/main/AndroidManifest.xml"), res = p("res", "src/main/res"), out = p("out", "target/aapt");
        Path gen = p("gen", out + "/gen"), classes = p("classes", "target/classes"), rpk = p("rpackages", "tools/r-packages.txt");
        Path testConfig = p("testConfig", "target/generated-test-resources/aapt"), androidAll = p("androidAll", "");
        Path ap = out.resolve("resources.ap_"), props = testConfig.resolve("com/android/tools/test_config.properties");
        long t0 = System.currentTimeMillis();

        // AARs of the list, in the local repository
        Map<String, Aar> list = new LinkedHashMap<>();
        for (String l : Files.readAllLines(aars)) {
            l = l.strip();
            if (l.isEmpty() || l.startsWith("#")) continue;
            String[] c = l.split(":");
            Path dir = repo.resolve(c[0].replace('.', '/')).resolve(c[1]).resolve(c[2]);
            Path f = dir.resolve(c[1] + "-" + c[2] + ".aar"), pom = dir.resolve(c[1] + "-" + c[2] + ".pom");
            if (!Files.exists(f)) throw new IllegalStateException("missing AAR " + f);
            List<String> deps = new ArrayList<>();
            if (Files.exists(pom)) {
                Matcher m = Pattern.compile("(?s)<dependency>(.*?)</dependency>").matcher(Files.readString(pom));
                while (m.find()) {
                    String d = m.group(1), scope = tag(d, "scope");
                    if (scope == null || scope.equals("compile") || scope.equals("runtime")) deps.add(tag(d, "groupId") + ":" + tag(d, "artifactId"));
                }
            }
            list.put(c[0] + ":" + c[1], new Aar(c[0] + ":" + c[1], c[1], f, deps));
        }

        // up-to-date check: hash over the inputs
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update((VERSION + String.join(" ", args)).getBytes());
        md.update(Files.readAllBytes(aars));
        for (Aar a : list.values()) md.update((a.file + " " + Files.size(a.file) + Files.getLastModifiedTime(a.file)).getBytes());
        md.update(Files.readAllBytes(manifest));
        if (Files.exists(rpk)) md.update(Files.readAllBytes(rpk));
        if (Files.isDirectory(res)) for (Path f : files(res)) { md.update(res.relativize(f).toString().getBytes()); md.update(Files.readAllBytes(f)); }
        String hash = HexFormat.of().formatHex(md.digest());
        Path stamp = out.resolve("stamp");
        if (Files.exists(stamp) && Files.readString(stamp).equals(hash) && Files.exists(ap) && Files.exists(props)
                && Files.exists(classes.resolve(APP_PKG.replace('.', '/') + "/R.class"))) {
            System.out.println("AarRes: up to date");
            return;
        }
        Files.deleteIfExists(stamp);

        // order: consumers first (reverse DFS post-order over the POM dependencies, restricted to the list)
        List<Aar> post = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Aar a : list.values()) dfs(a, list, seen, post);
        Collections.reverse(post);

        // unpack res/, R.txt and manifest package
        Map<String, Map<String, byte[]>> resOf = new LinkedHashMap<>();
        Set<String> rPkgs = new TreeSet<>();
        for (Aar a : post) {
            Map<String, byte[]> files = new TreeMap<>();
            String pkg = null;
            boolean hasR = false;
            try (ZipFile z = new ZipFile(a.file.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    if (e.isDirectory()) continue;
                    String n = e.getName();
                    if (n.startsWith("res/")) files.put(n.substring(4), z.getInputStream(e).readAllBytes());
                    else if (n.equals("R.txt")) hasR = z.getInputStream(e).readAllBytes().length > 0;
                    else if (n.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                        if (m.find()) pkg = m.group(1);
                    }
                }
            }
            if (hasR && pkg != null) rPkgs.add(pkg);
            if (!files.isEmpty()) resOf.put(a.artifact, files);
        }
        long t1 = System.currentTimeMillis();

        // rewrite what aapt v1 rejects or mis-compiles, into target/aapt/res/NNN-lib
        Map<String, String> macros = new HashMap<>();
        Pattern macroDef = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
        for (Map<String, byte[]> files : resOf.values())
            for (var e : files.entrySet())
                if (e.getKey().startsWith("values")) {
                    Matcher m = macroDef.matcher(new String(e.getValue(), StandardCharsets.UTF_8));
                    while (m.find()) macros.put(m.group(1), m.group(2).strip());
                }
        Path libRes = out.resolve("res");
        deleteTree(libRes);
        List<Path> libDirs = new ArrayList<>();
        int rewritten = 0;
        for (var lib : resOf.entrySet()) {
            Path dir = libRes.resolve(String.format("%03d-%s", libDirs.size(), lib.getKey()));
            libDirs.add(dir);
            for (var e : lib.getValue().entrySet()) {
                Path f = dir.resolve(e.getKey());
                Files.createDirectories(f.getParent());
                if (!e.getKey().endsWith(".xml")) { Files.write(f, e.getValue()); continue; }
                String s = new String(e.getValue(), StandardCharsets.UTF_8), orig = s;
                boolean values = e.getKey().startsWith("values");
                s = expandMacros(s, macros);
                if (!values) s = s.replace("=\"@id/", "=\"@+id/");
                if (values && (s.contains("<id ") || s.contains("<macro") || s.contains("%</dimen>") || s.contains("declare-styleable")))
                    s = rewriteValues(s);
                if (s.contains(AAPT_NS)) s = extractInline(s, f);
                if (!s.equals(orig)) rewritten++;
                Files.writeString(f, s);
            }
        }
        long t2 = System.currentTimeMillis();

        // framework supplement: framework names newer than API 29, with their real ids from android.R of android-all
        Set<String> used = new TreeSet<>();
        Pattern[] refs = { Pattern.compile("[\\s<]android:(\\w+)\\s*="), Pattern.compile("name=\"android:(\\w+)\""),
                Pattern.compile("\\?android:(?:attr/)?(\\w+)"), Pattern.compile("@\\+?android:(\\w+/[\\w.]+)") };
        List<Path> scan = new ArrayList<>(libDirs);
        if (Files.isDirectory(res)) scan.add(0, res);
        for (Path d : scan)
            for (Path f : files(d))
                if (f.toString().endsWith(".xml")) {
                    String s = Files.readString(f);
                    for (int i = 0; i < refs.length; i++) {
                        Matcher m = refs[i].matcher(s);
                        while (m.find()) used.add(i < 3 ? "attr/" + m.group(1) : m.group(1));
                    }
                }
        Set<String> pub = new HashSet<>();
        Matcher dm = Pattern.compile("spec resource 0x\\w+ android:(\\w+/\\S+): flags=0x(\\w+)").matcher(run(List.of("aapt", "dump", "resources", FRAMEWORK), true));
        while (dm.find()) if ((Long.parseLong(dm.group(2), 16) & 0x40000000L) != 0) pub.add(dm.group(1));
        used.removeAll(pub);
        Path supDir = out.resolve("android-sup"), sup = supDir.resolve("android-sup.apk");
        StringBuilder defs = new StringBuilder(), publics = new StringBuilder();
        try (URLClassLoader cl = new URLClassLoader(new URL[] { androidAll.toUri().toURL() }, null)) {
            for (String u : used) {
                String type = u.substring(0, u.indexOf('/')), name = u.substring(u.indexOf('/') + 1);
                int id;
                try { id = Class.forName("android.R$" + type, false, cl).getField(name.replace('.', '_')).getInt(null); }
                catch (ReflectiveOperationException ex) { System.err.println("AarRes: warning: android:" + u + " not in android.R"); continue; }
                defs.append(switch (type) {
                    case "attr" -> "<attr name=\"" + name + "\"" + (name.equals("lStar") ? " format=\"float\"" : "") + "/>";
                    case "color" -> "<color name=\"" + name + "\">#00000000</color>";
                    case "dimen" -> "<dimen name=\"" + name + "\">0dp</dimen>";
                    case "string" -> "<string name=\"" + name + "\"></string>";
                    case "style" -> "<style name=\"" + name + "\" parent=\"\"/>";
                    case "id" -> "<item type=\"id\" name=\"" + name + "\"/>";
                    default -> throw new IllegalStateException("AarRes: no stand-in for framework resource android:" + u);
                }).append('\n');
                publics.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
            }
        }
        deleteTree(supDir);
        boolean hasSup = defs.length() > 0;
        if (hasSup) {
            Files.createDirectories(supDir.resolve("res/values"));
            Files.writeString(supDir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"" + ANDROID_NS + "\" package=\"android\"/>\n");
            Files.writeString(supDir.resolve("res/values/values.xml"), "<resources>\n" + defs + publics + "</resources>\n");
            run(List.of("aapt", "package", "-f", "-x", "-M", supDir.resolve("AndroidManifest.xml").toString(), "-S",
                    supDir.resolve("res").toString(), "-F", sup.toString()), false);
        }
        long t3 = System.currentTimeMillis();

        // link: app res first (leftmost -S wins), then the libraries, consumers first
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest.toString(),
                "-J", gen.toString(), "-F", ap.toString()));
        if (hasSup) cmd.addAll(List.of("-I", sup.toString()));
        cmd.addAll(List.of("-I", FRAMEWORK));
        if (Files.isDirectory(res)) cmd.addAll(List.of("-S", res.toString()));
        for (Path d : libDirs) cmd.addAll(List.of("-S", d.toString()));
        Files.writeString(out.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        run(cmd, false);
        long t4 = System.currentTimeMillis();

        // R classes: the app R.java, copied per package (javadoc stripped), compiled into the classes dir
        String r = Files.readString(gen.resolve(APP_PKG.replace('.', '/') + "/R.java"))
                .replaceAll("(?s)/\\*\\*.*?\\*/", "").replaceAll("\\n\\s*\\n", "\n");
        if (Files.exists(rpk)) for (String l : Files.readAllLines(rpk)) if (!l.isBlank() && !l.startsWith("#")) rPkgs.add(l.strip());
        rPkgs.add(APP_PKG);
        Path srcJava = res.getParent().resolve("java"), rSrc = out.resolve("rsrc");
        deleteTree(rSrc);
        List<File> rFiles = new ArrayList<>();
        for (String pkg : rPkgs) {
            if (Files.exists(srcJava.resolve(pkg.replace('.', '/') + "/R.java"))) continue; // the project has its own R there
            Path f = rSrc.resolve(pkg.replace('.', '/') + "/R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, r.replaceFirst("package " + Pattern.quote(APP_PKG) + ";", "package " + pkg + ";"));
            rFiles.add(f.toFile());
        }
        // the app's BuildConfig, which an Android build writes beside R for its build type; the code reads its fields by
        // name (app.util.BuildConfigHelper). LOG_LEVEL holds LogLevel.VERBOSE's value (5) or LogLevel.NONE's (0).
        String type = arg.getOrDefault("buildType", "debug");
        if (!type.equals("debug") && !type.equals("release")) throw new IllegalArgumentException("AarRes: build type " + type);
        boolean debug = type.equals("debug");
        Path bc = rSrc.resolve(APP_PKG.replace('.', '/') + "/BuildConfig.java");
        Files.writeString(bc, "package " + APP_PKG + ";\n\npublic final class BuildConfig {\n"
                + "    public static final String BUILD_TYPE = \"" + type + "\";\n"
                + "    public static final int LOG_LEVEL = " + (debug ? 5 : 0) + ";\n"
                + "    public static final boolean SEND_DEBUG_ON_SHAKE = " + debug + ";\n"
                + "    public static final boolean CACHE_LOGS = false;\n}\n");
        rFiles.add(bc.toFile());
        Files.createDirectories(classes);
        var javac = ToolProvider.getSystemJavaCompiler();
        int parts = Math.max(1, Math.min(4, Runtime.getRuntime().availableProcessors() / 2));
        boolean ok = IntStream.range(0, parts).parallel().allMatch(k -> {  // a few javac tasks side by side
            try (var fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
                List<File> part = IntStream.range(0, rFiles.size()).filter(i -> i % parts == k).mapToObj(rFiles::get).toList();
                return javac.getTask(null, fm, null, List.of("--release", "17", "-implicit:none", "-proc:none", "-nowarn", "-d", classes.toString()),
                        null, fm.getJavaFileObjectsFromFiles(part)).call();
            } catch (IOException ex) { throw new UncheckedIOException(ex); }
        });
        if (!ok) throw new IllegalStateException("AarRes: javac of R classes failed");
        long t5 = System.currentTimeMillis();

        Files.createDirectories(props.getParent());
        Files.writeString(props, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + ap + "\nandroid_custom_package=" + APP_PKG + "\n");
        Files.writeString(stamp, hash);
        System.out.printf("AarRes: %d libs (%d files rewritten), %d R packages; unpack %d ms, rewrite %d ms, supplement %d ms (%d names), aapt %d ms, javac %d ms%n",
                libDirs.size(), rewritten, rFiles.size(), t1 - t0, t2 - t1, t3 - t2, used.size(), t4 - t3, t5 - t4);
    }

    static String tag(String s, String t) {
        Matcher m = Pattern.compile("<" + t + ">\\s*([^<]*?)\\s*</" + t + ">").matcher(s);
        return m.find() ? m.group(1) : null;
    }

    static void dfs(Aar a, Map<String, Aar> list, Set<String> seen, List<Aar> post) {
        if (!seen.add(a.ga)) return;
        for (String d : a.deps) if (list.containsKey(d)) dfs(list.get(d), list, seen, post);
        post.add(a);
    }

    static String expandMacros(String s, Map<String, String> macros) {
        for (int i = 0; i < 10 && s.contains("@macro/"); i++) {
            Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(s);
            StringBuilder b = new StringBuilder();
            while (m.find()) {
                String body = macros.get(m.group(1));
                if (body == null) throw new IllegalStateException("AarRes: unknown macro " + m.group());
                m.appendReplacement(b, Matcher.quoteReplacement(body));
            }
            s = m.appendTail(b).toString();
        }
        return s;
    }

    // values files: <id> -> <item type="id">, drop <macro>, <dimen>N%</dimen> -> fraction item, android: attrs in a styleable
    // lose their format/children, an attr listed twice in one styleable is dropped
    static String rewriteValues(String s) throws Exception {
        Document d = parse(s);
        boolean changed = false;
        for (Element e : children(d.getDocumentElement())) {
            switch (e.getTagName()) {
                case "id" -> { d.renameNode(e, null, "item"); e.setAttribute("type", "id"); changed = true; }
                case "macro" -> { e.getParentNode().removeChild(e); changed = true; }
                case "dimen" -> {
                    if (e.getTextContent().strip().endsWith("%")) {
                        d.renameNode(e, null, "item"); e.setAttribute("type", "dimen"); e.setAttribute("format", "fraction"); changed = true;
                    }
                }
                case "declare-styleable" -> {
                    Set<String> names = new HashSet<>();
                    for (Element a : children(e)) {
                        String n = a.getAttribute("name");
                        if (!names.add(n)) { e.removeChild(a); changed = true; continue; }
                        if (n.startsWith("android:") && (a.hasAttribute("format") || a.hasChildNodes())) {
                            a.removeAttribute("format");
                            while (a.hasChildNodes()) a.removeChild(a.getFirstChild());
                            changed = true;
                        }
                    }
                }
                default -> {}
            }
        }
        return changed ? serialize(d) : s;
    }

    // inline <aapt:attr name="android:X"><child/></aapt:attr> -> own file <name>__<n>.xml beside, referenced as @<type>/<name>__<n>
    static String extractInline(String s, Path f) throws Exception {
        Document d = parse(s);
        String base = f.getFileName().toString().replaceFirst("\\.xml$", ""), type = f.getParent().getFileName().toString().split("-")[0];
        int n = 0;
        while (true) {
            NodeList nl = d.getElementsByTagNameNS(AAPT_NS, "attr");
            Element inner = null;
            for (int i = 0; i < nl.getLength(); i++)
                if (((Element) nl.item(i)).getElementsByTagNameNS(AAPT_NS, "attr").getLength() == 0) { inner = (Element) nl.item(i); break; }
            if (inner == null) break;
            Element child = children(inner).get(0), parent = (Element) inner.getParentNode();
            String name = base + "__" + n++, attr = inner.getAttribute("name");
            Document nd = DocumentBuilderFactory.newDefaultNSInstance().newDocumentBuilder().newDocument();
            Element root = (Element) nd.importNode(child, true);
            nd.appendChild(root);
            NamedNodeMap top = d.getDocumentElement().getAttributes();
            for (int i = 0; i < top.getLength(); i++) {
                Attr a = (Attr) top.item(i);
                if (a.getName().startsWith("xmlns:") && !root.hasAttribute(a.getName())) root.setAttributeNS("http://www.w3.org/2000/xmlns/", a.getName(), a.getValue());
            }
            Files.writeString(f.resolveSibling(name + ".xml"), serialize(nd));
            String prefix = attr.contains(":") ? attr.substring(0, attr.indexOf(':')) : null;
            parent.setAttributeNS(prefix == null ? null : inner.lookupNamespaceURI(prefix), attr, "@" + type + "/" + name);
            parent.removeChild(inner);
        }
        return serialize(d);
    }

    static Document parse(String s) throws Exception {
        return DocumentBuilderFactory.newDefaultNSInstance().newDocumentBuilder().parse(new ByteArrayInputStream(s.getBytes(StandardCharsets.UTF_8)));
    }

    static String serialize(Document d) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        StringWriter w = new StringWriter();
        t.transform(new DOMSource(d), new StreamResult(w));
        return w.toString();
    }

    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element el) l.add(el);
        return l;
    }

    static List<Path> files(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) { for (Path f : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(f); }
    }

    // runs a command; fails loudly on a non-zero exit. Known aapt noise is filtered from what is echoed.
    static String run(List<String> cmd, boolean quiet) throws Exception {
        Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String o = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = pr.waitFor();
        if (!quiet || rc != 0)
            for (String l : o.split("\n"))
                if (!l.isBlank() && !l.contains("nothing matches overlay file") && !l.contains("is beyond type entryCount")
                        && !l.contains("entry count inconsistent")) System.err.println(l);
        if (rc != 0) throw new IllegalStateException("AarRes: command failed (exit " + rc + "): " + String.join(" ", cmd.subList(0, Math.min(3, cmd.size()))));
        return o;
    }
}
