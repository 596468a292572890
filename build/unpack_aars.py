#!/usr/bin/env python3
"""Unpacks each AAR that build/aars.xml copied (DIR/*.aar) into OUT/<artifactId>-<version>/ and rewrites
slidinguppanel's support-library class names to AndroidX (classes-jetified.jar, by jetify_jar.py).
usage: unpack_aars.py DIR OUT"""
import os, subprocess, sys, zipfile
src, out = sys.argv[1], sys.argv[2]
for f in sorted(os.listdir(src)):
    if not f.endswith('.aar'):
        continue
    dst = os.path.join(out, f[:-4])
    if not os.path.isfile(os.path.join(dst, 'AndroidManifest.xml')):
        zipfile.ZipFile(os.path.join(src, f)).extractall(dst)
jar = os.path.join(out, 'library-3.4.0', 'classes.jar')
subprocess.run([sys.executable, os.path.join(os.path.dirname(__file__), 'jetify_jar.py'), jar,
                os.path.join(out, 'library-3.4.0', 'classes-jetified.jar')], check=True)
