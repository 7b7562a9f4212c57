#!/usr/bin/env python3
"""Turn closure output (g:a:v:type) into flat <dependency> XML with wildcard exclusions."""
import sys
skip = set(sys.argv[2:])
for line in open(sys.argv[1]):
    line=line.strip()
    if not line or line.startswith('#'): continue
    g,a,v,t = line.split(':')
    if f"{g}:{a}" in skip or t == "pom": continue
    ty = "\n      <type>aar</type>" if t == "aar" else ""
    print(f"""    <dependency>
      <groupId>{g}</groupId>
      <artifactId>{a}</artifactId>
      <version>{v}</version>{ty}
      <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>
    </dependency>""")
