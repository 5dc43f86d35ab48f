#!/usr/bin/env python3
"""Does the Android build's resource step with Debian's aapt.

Unpacks each library AAR (classes.jar for the class path, res/ for the merge), drops from the
libraries' resources what API 29's framework-res.apk (the newest aapt here can read) does not
know, then runs aapt over src/main/res and them: R classes for the app and every library
package, and the resource APK that Robolectric loads (test_config.properties points at it).
Usage: prepare.py TOP_DIR
"""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

TOP = os.path.abspath(sys.argv[1])
T = os.path.join(TOP, 'target')
FW = '/usr/share/android-framework-res/framework-res.apk'
A = '{http://schemas.android.com/apk/res/android}'
MACRO = re.compile(r'@macro/([\w.]+)')
REF = re.compile(r'[@?]android:(?:(\w+)/)?([\w.]+)')
for p, u in (('android', A[1:-1]), ('tools', 'http://schemas.android.com/tools'),
             ('app', 'http://schemas.android.com/apk/res-auto'),
             ('xliff', 'urn:oasis:names:tc:xliff:document:1.2'), ('aapt', 'http://schemas.android.com/aapt')):
    ET.register_namespace(p, u)


def framework_names():
    out = subprocess.run(['aapt', 'dump', 'resources', FW], capture_output=True, text=True).stdout
    return set(re.findall(r' android:(\w+/[\w.]+):', out))


def known(fw, text):
    for m in REF.finditer(text or ''):
        kind = m.group(1) or 'attr'
        if f'{kind}/{m.group(2)}' not in fw:
            return False
    return True


def strip_values(root, fw, macros):
    for el in list(root):
        if el.tag == 'macro':
            root.remove(el)
        elif el.tag == 'id':
            el.tag, el.attrib['type'] = 'item', 'id'
        elif el.tag == 'dimen' and (el.text or '').strip().endswith('%'):
            el.tag, el.attrib['type'], el.attrib['format'] = 'item', 'dimen', 'fraction'
    for el in root.iter():
        unmacro(el, macros)
        if el.tag == 'attr' and el.get('name', '').startswith('android:'):
            el.attrib.pop('format', None)
    stand_ins = set()
    for parent in list(root.iter()):
        seen = set()
        for el in list(parent):
            if parent.tag == 'declare-styleable':
                if el.get('name') in seen:
                    parent.remove(el)
                    continue
                seen.add(el.get('name'))
                name = el.get('name', '')
                if name.startswith('android:') and f'attr/{name[8:]}' not in fw:
                    # keeps the library's R.styleable index: an attribute of its own, never set
                    el.attrib['name'] = 'android_' + name[8:]
                    stand_ins.add(el.attrib['name'])
                    continue
            name = el.get('name', '')
            bad = el.tag in ('attr', 'item') and name.startswith('android:') and f'attr/{name[8:]}' not in fw
            bad = bad or not known(fw, el.text) or not known(fw, el.get('parent'))
            if bad:
                parent.remove(el)
    return stand_ins


def unmacro(el, macros):
    for k, v in el.attrib.items():
        el.attrib[k] = MACRO.sub(lambda m: macros.get(m.group(1), m.group(0)), v)
    if el.text:
        el.text = MACRO.sub(lambda m: macros.get(m.group(1), m.group(0)), el.text)


def strip_other(root, fw, macros):
    for el in root.iter():
        unmacro(el, macros)
        for k, v in el.attrib.items():
            if v.startswith('@id/'):
                el.attrib[k] = '@+id/' + v[4:]
        for k in list(el.attrib):
            if (k.startswith(A) and f'attr/{k[len(A):]}' not in fw) or not known(fw, el.attrib[k]):
                del el.attrib[k]


def copy_res(src, dst, fw):
    macros, stand_ins = {}, set()
    for d, _, files in os.walk(src):
        for f in files:
            if os.path.basename(d).startswith('values') and f.endswith('.xml'):
                for el in ET.parse(os.path.join(d, f)).getroot().findall('macro'):
                    macros[el.get('name')] = (el.text or '').strip()
    for d, _, files in os.walk(src):
        newer = re.search(r'-v(\d+)', os.path.basename(d))
        if newer and int(newer.group(1)) > 29:
            continue
        for f in files:
            s = os.path.join(d, f)
            o = os.path.join(dst, os.path.relpath(s, src))
            os.makedirs(os.path.dirname(o), exist_ok=True)
            if not f.endswith('.xml'):
                with open(s, 'rb') as i, open(o, 'wb') as w:
                    w.write(i.read())
                continue
            tree = ET.parse(s)
            if os.path.basename(d).startswith('values'):
                stand_ins |= strip_values(tree.getroot(), fw, macros)
            else:
                strip_other(tree.getroot(), fw, macros)
            tree.write(o, encoding='utf-8', xml_declaration=True)
    if stand_ins:
        with open(os.path.join(dst, 'values', 'stand_in_attrs.xml'), 'w') as w:
            w.write('<resources>\n%s</resources>\n' % ''.join(
                f'  <attr name="{n}" format="reference|string|color|dimension|boolean|integer|float|fraction"/>\n'
                for n in sorted(stand_ins)))


def library_r(app_r, rtxt, pkg, gen):
    """The library's R class: the names its R.txt lists, with the merged ids."""
    values = {}
    for kind, body in re.findall(r'public static final class (\w+) \{(.*?)\n    \}', app_r, re.S):
        for name, value in re.findall(r'public static final int(?:\[\])? (\w+)\s*=\s*([^;]+);', body, re.S):
            values[(kind, name)] = ' '.join(value.split())
    classes = {}
    for line in open(rtxt):
        parts = line.split(None, 3)
        if len(parts) < 3:
            continue
        array = parts[0] == 'int[]'
        value = values.get((parts[1], parts[2]), '{}' if array else '0')
        classes.setdefault(parts[1], []).append(
            f'        public static {"int[]" if array else "int"} {parts[2]} = {value};')
    out = os.path.join(gen, *pkg.split('.'))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'R.java'), 'w') as w:
        w.write(f'package {pkg};\n\npublic final class R {{\n')
        for kind, fields in classes.items():
            w.write(f'    public static final class {kind} {{\n' + '\n'.join(fields) + '\n    }\n')
        w.write('}\n')


def main():
    files = os.path.join(T, 'aar-files')
    fw = framework_names()
    res, pkgs = [], {}
    for f in sorted(os.listdir(files)):
        name = f[:-4]
        out = os.path.join(T, 'aar', name)
        if not os.path.exists(os.path.join(out, 'classes.jar')):
            with zipfile.ZipFile(os.path.join(files, f)) as z:
                z.extractall(out)
            if not os.path.exists(os.path.join(out, 'classes.jar')):
                zipfile.ZipFile(os.path.join(out, 'classes.jar'), 'w').close()
        manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
        rtxt = os.path.join(out, 'R.txt')
        if os.path.exists(rtxt) and os.path.getsize(rtxt):
            pkgs[re.search(r'package="([^"]+)"', manifest).group(1)] = rtxt
        if os.path.isdir(os.path.join(out, 'res')) and os.listdir(os.path.join(out, 'res')):
            clean = os.path.join(T, 'aar-res', name)
            if not os.path.isdir(clean):
                copy_res(os.path.join(out, 'res'), clean, fw)
            res.append(clean)
    gen = os.path.join(T, 'generated', 'r')
    if os.path.isdir(gen):
        shutil.rmtree(gen)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(TOP, 'src/main/AndroidManifest.xml'), '-I', FW, '-J', gen,
           '-F', os.path.join(T, 'resources.ap_'), '-S', os.path.join(TOP, 'src/main/res')]
    for r in res:
        cmd += ['-S', r]
    if os.path.isdir(os.path.join(TOP, 'src/main/assets')):
        cmd += ['-A', os.path.join(TOP, 'src/main/assets')]
    if subprocess.run(cmd).returncode:
        sys.exit('aapt failed')
    with open(os.path.join(gen, 'com', 'beltera', 'beltera', 'BuildConfig.java'), 'w') as w:
        w.write('package com.beltera.beltera;\n\n/** What the Android build writes for a debug build with no flavour. */\n'
                'public final class BuildConfig {\n'
                '    public static final boolean DEBUG = true;\n'
                '    public static final String APPLICATION_ID = "com.beltera.beltera";\n'
                '    public static final String BUILD_TYPE = "debug";\n'
                '    public static final String FLAVOR = "";\n'
                '    public static final int VERSION_CODE = 600;\n'
                '    public static final String VERSION_NAME = "6.0.0";\n}\n')
    app_r = open(os.path.join(gen, 'com', 'beltera', 'beltera', 'R.java')).read()
    for pkg, rtxt in pkgs.items():
        library_r(app_r, rtxt, pkg, gen)
    cfg = os.path.join(T, 'test-config', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as w:
        w.write(f'android_merged_manifest={TOP}/src/main/AndroidManifest.xml\n'
                f'android_resource_apk={T}/resources.ap_\n'
                f'android_merged_assets={TOP}/src/main/assets\n'
                'android_custom_package=com.beltera.beltera\n')


if __name__ == '__main__':
    main()
