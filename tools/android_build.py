#!/usr/bin/env python3
"""The Android part of the Maven build (there is no Android Gradle plugin here).

Run by exec-maven-plugin in generate-sources: python3 tools/android_build.py BASEDIR "EXCLUDED GLOBS"
1. copies src/main/java to target/main-src, leaving out the pom's excluded.sources;
2. puts the classes of every resolved AAR on the class path (target/classes, or
   target/test-classes for test-only AARs such as androidx.test:monitor);
3. makes the AAR resources readable by aapt v1, merges the library manifests into the app's,
   and runs Debian's aapt: R.java of ua.com.evnotia.demo, R.txt and target/resources.ap_;
4. writes each library's R from its own R.txt with the app's ids, and R.navigation;
5. writes com/android/tools/test_config.properties so Robolectric finds the manifest,
   the compiled resources and the assets.
"""
import fnmatch, hashlib, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "ua.com.evnotia.demo"

base = os.path.abspath(sys.argv[1])
excluded = [g.strip() for g in (sys.argv[2] if len(sys.argv) > 2 else "").split() if g.strip()]
target = os.path.join(base, "target")
src = os.path.join(base, "src/main/java")
main_src = os.path.join(target, "main-src")
gen = os.path.join(target, "generated-sources/r")
classes = os.path.join(target, "classes")
test_classes = os.path.join(target, "test-classes")


def glob_re(glob):
    out, i = "", 0
    while i < len(glob):
        if glob.startswith("**/", i):
            out, i = out + "(?:.*/)?", i + 3
        elif glob.startswith("**", i):
            out, i = out + ".*", i + 2
        elif glob[i] == "*":
            out, i = out + "[^/]*", i + 1
        else:
            out, i = out + re.escape(glob[i]), i + 1
    return re.compile(out + "$")


def copy_sources():
    patterns = [glob_re(g) for g in excluded]
    shutil.rmtree(main_src, ignore_errors=True)
    for root, _, files in os.walk(src):
        for name in files:
            path = os.path.join(root, name)
            rel = os.path.relpath(path, src).replace(os.sep, "/")
            if any(p.match(rel) for p in patterns):
                continue
            dest = os.path.join(main_src, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(path, dest)


def read_list(name):
    path = os.path.join(target, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p]


def unpack(aar, into):
    """Extracts an AAR once into target/aar/NAME and its classes into `into`."""
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(target, "aar", name)
    stamp = os.path.join(dest, ".done2-" + os.path.basename(into))
    if not os.path.exists(os.path.join(dest, ".unzipped")):
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        open(os.path.join(dest, ".unzipped"), "w").close()
    if not os.path.exists(stamp) or not os.path.isdir(into):
        jars = [os.path.join(dest, "classes.jar")]
        libs = os.path.join(dest, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if not entry.endswith("/") and entry != "META-INF/MANIFEST.MF":
                            z.extract(entry, into)
        open(stamp, "w").close()
    return dest


ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*/>')
ANDROID_ATTR_FORMAT = re.compile(r'<attr\s+(?:format="[^"]*"\s+)?(name="android:[^"]+")(?:\s+format="[^"]*")?')
PERCENT_DIMEN = re.compile(r'<dimen\s+name="([^"]+)">([^<]*%)</dimen>')


def fix_res(dest):
    """A copy of the AAR's res/ that aapt v1 reads."""
    res = os.path.join(dest, "res")
    fixed = os.path.join(dest, "res-aapt1")
    if not os.path.isdir(res):
        return None
    if os.path.isdir(fixed):
        return fixed
    for root, _, files in os.walk(res):
        for name in files:
            path = os.path.join(root, name)
            rel = os.path.relpath(path, res)
            out = os.path.join(fixed, rel)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not name.endswith(".xml"):
                shutil.copy2(path, out)
                continue
            text = open(path, encoding="utf-8").read()
            if rel.startswith("values"):
                text = ID_TAG.sub(r'<item type="id" name="\1"/>', text)
                text = ANDROID_ATTR_FORMAT.sub(r"<attr \1", text)
                text = PERCENT_DIMEN.sub(r'<item name="\1" type="fraction">\2</item>', text)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(out, "w", encoding="utf-8").write(text)
    return fixed


def manifest_package(dest):
    text = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
    return re.search(r'package="([^"]+)"', text).group(1)


def merge_manifest(aar_dirs):
    """The app's manifest with the libraries' providers, services and receivers (one per name)."""
    import xml.etree.ElementTree as ET
    ns = "{http://schemas.android.com/apk/res/android}"
    tools = "{http://schemas.android.com/tools}"
    ET.register_namespace("android", ns[1:-1])
    components = {}
    for dest in aar_dirs:
        text = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
        app = ET.fromstring(text.replace("${applicationId}", APP_PACKAGE)).find("application")
        for node in [] if app is None else list(app):
            if node.tag not in ("provider", "service", "receiver"):
                continue
            for el in node.iter():
                for key in [k for k in el.attrib if k.startswith(tools)]:
                    del el.attrib[key]
            name = node.get(ns + "name")
            if name in components:
                known = {m.get(ns + "name") for m in components[name]}
                components[name].extend(m for m in node if m.get(ns + "name") not in known)
            else:
                components[name] = node
    body = "\n".join(ET.tostring(n, encoding="unicode") for n in components.values())
    app = open(os.path.join(base, "src/main/AndroidManifest.xml"), encoding="utf-8").read()
    merged = app.replace("</application>", body + "\n    </application>", 1)
    out = os.path.join(target, "AndroidManifest.xml")
    open(out, "w", encoding="utf-8").write(merged)
    return out


def parse_rtxt(path):
    table = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def write_r(package, names, app_table, path):
    by_type = {}
    for (rtype, name), (jtype, _) in names.items():
        value = app_table.get((rtype, name), (jtype, "{ }" if jtype == "int[]" else "0"))[1]
        by_type.setdefault(rtype, []).append("    public static %s %s = %s;" % (jtype, name, value))
    lines = ["package %s;" % package, "", "public final class R {"]
    for rtype in sorted(by_type):
        lines.append("  public static final class %s {" % rtype)
        lines += sorted(by_type[rtype])
        lines.append("  }")
    lines.append("}")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w", encoding="utf-8").write("\n".join(lines) + "\n")


def add_navigation(r_java, res_dirs):
    """aapt v1 has no navigation type: graphs live in res/xml and get R.navigation too."""
    text = open(r_java, encoding="utf-8").read()
    xml = re.search(r"public static final class xml \{(.*?)\n    \}", text, re.S)
    if not xml:
        return
    graphs = []
    for res in res_dirs:
        folder = os.path.join(res, "xml")
        if not os.path.isdir(folder):
            continue
        for name in os.listdir(folder):
            if name.endswith(".xml") and "<navigation" in open(os.path.join(folder, name), encoding="utf-8").read():
                graphs.append(name[:-4])
    fields = [l for l in xml.group(1).splitlines() if re.search(r"int (%s)=" % "|".join(map(re.escape, graphs)) if graphs else "$^", l)]
    block = "    public static final class navigation {\n%s\n    }\n" % "\n".join(fields)
    text = text.replace("    public static final class xml {", block + "    public static final class xml {", 1)
    open(r_java, "w", encoding="utf-8").write(text)


def main():
    copy_sources()
    main_aars = read_list("aars-main.txt")
    test_aars = [a for a in read_list("aars-test.txt") if a not in main_aars]
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    aar_dirs = [unpack(a, classes) for a in main_aars]
    for a in test_aars:
        unpack(a, test_classes)

    app_res = os.path.join(base, "src/main/res")
    lib_res = [r for r in (fix_res(d) for d in aar_dirs) if r]
    manifest = merge_manifest(aar_dirs)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    assets = os.path.join(base, "src/main/assets")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--max-res-version", "29",
           "--min-sdk-version", "21", "--target-sdk-version", "34",
           "-I", FRAMEWORK, "-M", manifest, "-J", gen, "--output-text-symbols", target,
           "-F", os.path.join(target, "resources.ap_")]
    for res in [app_res] + lib_res:
        if os.path.isdir(res):
            cmd += ["-S", res]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd, check=True)

    r_java = os.path.join(gen, *APP_PACKAGE.split("."), "R.java")
    add_navigation(r_java, [app_res])
    app_table = parse_rtxt(os.path.join(target, "R.txt"))
    packages = {}
    for dest in aar_dirs:
        rtxt = os.path.join(dest, "R.txt")
        if os.path.exists(rtxt) and os.path.getsize(rtxt):
            packages.setdefault(manifest_package(dest), {}).update(parse_rtxt(rtxt))
    for package, names in packages.items():
        if package != APP_PACKAGE:
            write_r(package, names, app_table, os.path.join(gen, *package.split("."), "R.java"))

    config = os.path.join(test_classes, "com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    open(config, "w").write(
        "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\n"
        "android_custom_package=%s\n" % (manifest, os.path.join(target, "resources.ap_"), assets, APP_PACKAGE))


main()
