#!/usr/bin/env python3
"""Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).

Unpacks each library aar that maven-dependency-plugin copied to target/aars (classes into
target/classes, test aars into target/test-classes), patches the library res/ folders that Debian's
aapt 1 cannot read, compiles the app's manifest, res/ and assets/ with aapt into
target/resources.ap_, writes R.java for the app's packages and for each library package, and points
Robolectric at the result through com/android/tools/test_config.properties.
"""
import glob
import os
import re
import shutil
import subprocess
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
MAIN = os.path.join(BASE, "src", "main")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.lanlevio.languages.voicetyping.keyboard"
# The code reads the same R from these packages too.
APP_R_PACKAGES = [APP_PACKAGE, "com.lanlevio.languages.voicetyping", "com.lanlevio.languages"]
GEN = os.path.join(TARGET, "generated-sources", "r")


def unpack(aar, classes_dir):
    """Extracts an aar once; its classes.jar and libs/*.jar go into classes_dir."""
    out = os.path.join(TARGET, "aar", os.path.basename(aar)[:-4])
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes_dir, [n for n in z.namelist() if not n.startswith("META-INF/")])
    return out


def patch_res(res, out):
    """Copies res to out with the text patches that aapt 1 needs."""
    shutil.rmtree(out, ignore_errors=True)
    for folder in sorted(os.listdir(res)):
        version = re.search(r"-v(\d+)$", folder)
        if version and int(version.group(1)) >= 30:
            continue
        for name in os.listdir(os.path.join(res, folder)):
            src = os.path.join(res, folder, name)
            dst = os.path.join(out, folder, name)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            if not name.endswith(".xml"):
                shutil.copy(src, dst)
                continue
            with open(src, encoding="utf-8") as f:
                text = f.read()
            if folder.startswith("values"):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<attr ([^>]*name="android:[^>]*)>',
                              lambda m: "<attr " + re.sub(r'\s*format="[^"]*"', "", m.group(1)) + ">", text)
                text = re.sub(r'<attr format="[^"]*" (name="android:)', r"<attr \1", text)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                              r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
            else:
                text = text.replace('"@id/', '"@+id/')
            with open(dst, "w", encoding="utf-8") as f:
                f.write(text)


def read_symbols(path):
    """Reads an R.txt into {(type, name): (java type, value)}."""
    symbols = {}
    with open(path) as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, entries, values):
    """Writes R.java for package holding entries' names with the app's values."""
    classes = {}
    for key, (java_type, value) in entries.items():
        java_type, value = values.get(key, (java_type, value))
        classes.setdefault(key[0], []).append("        public static final %s %s = %s;" % (java_type, key[1], value))
    lines = ["package %s;" % package, "", "public final class R {"]
    for kind in sorted(classes):
        lines += ["    public static final class %s {" % kind] + sorted(classes[kind]) + ["    }"]
    lines.append("}")
    # A folder named after the whole package, so that the build's excludes of the first commit's
    # androidx/*/R.java files do not match it (javac takes the package from the source).
    path = os.path.join(GEN, package, "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("\n".join(lines) + "\n")


def main():
    classes = os.path.join(TARGET, "classes")
    test_classes = os.path.join(TARGET, "test-classes")
    libraries = [unpack(aar, classes) for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "main", "*.aar")))]
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "test", "*.aar"))):
        unpack(aar, test_classes)

    res_dirs = []
    for lib in libraries:
        res = os.path.join(lib, "res")
        if os.path.isdir(res) and os.listdir(res):
            patched = os.path.join(TARGET, "res-patched", os.path.basename(lib))
            patch_res(res, patched)
            res_dirs += ["-S", patched]

    symbols_dir = os.path.join(TARGET, "symbols")
    os.makedirs(symbols_dir, exist_ok=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    apk = os.path.join(TARGET, "resources.ap_")
    subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay",
                    "-M", os.path.join(MAIN, "AndroidManifest.xml"), "-S", os.path.join(MAIN, "res")] + res_dirs +
                   ["-A", os.path.join(MAIN, "assets"), "-I", FRAMEWORK, "-J", GEN, "-F", apk,
                    "--output-text-symbols", symbols_dir], check=True)

    app_r = os.path.join(GEN, *APP_PACKAGE.split("."), "R.java")
    with open(app_r) as f:
        app_source = f.read()
    for package in APP_R_PACKAGES[1:]:
        path = os.path.join(GEN, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w") as f:
            f.write(app_source.replace("package %s;" % APP_PACKAGE, "package %s;" % package, 1))

    values = read_symbols(os.path.join(symbols_dir, "R.txt"))
    for lib in libraries:
        r_txt = os.path.join(lib, "R.txt")
        manifest = os.path.join(lib, "AndroidManifest.xml")
        if not (os.path.isfile(r_txt) and os.path.getsize(r_txt) and os.path.isfile(manifest)):
            continue
        with open(manifest, encoding="utf-8") as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        if package not in APP_R_PACKAGES:
            write_r(package, read_symbols(r_txt), values)

    config = os.path.join(test_classes, "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
                % (apk, os.path.join(MAIN, "AndroidManifest.xml"), APP_PACKAGE))


if __name__ == "__main__":
    main()
