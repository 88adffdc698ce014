// Android build steps that plain Maven lacks, run by gmavenplus at generate-sources:
// 1. resolve the Android libraries listed in the pom (AARs and jars, highest version wins, BOM as floor),
//    unpack each AAR and put its classes.jar on every classpath;
// 2. compile src/main/res with Debian's aapt into R classes and target/resources.ap_;
// 3. write Robolectric's test_config.properties;
// 4. lay the sources that are in the build (all but the pom's excludes) under target/src-main.
import groovy.io.FileType
import groovy.xml.XmlSlurper
import java.nio.file.*
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.artifact.versioning.ComparableVersion
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact as AetherArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.VersionRangeRequest

def target = new File(project.build.directory)
def base = project.basedir
def system = session.container.lookup(RepositorySystem)
def repoSession = session.repositorySession
def remotes = project.remoteProjectRepositories

def resolveFile = { String coords ->
    try {
        system.resolveArtifact(repoSession, new ArtifactRequest(new AetherArtifact(coords), remotes, null)).artifact.file
    } catch (Exception ignored) { null }
}
def descriptor = { String g, String a, String v ->
    system.readArtifactDescriptor(repoSession, new ArtifactDescriptorRequest(new AetherArtifact("$g:$a:$v"), remotes, null))
}
def pinVersion = { String g, String a, String v ->
    if (!v.contains('[') && !v.contains('(')) return v
    def r = system.resolveVersionRange(repoSession, new VersionRangeRequest(new AetherArtifact("$g:$a:$v"), remotes, null))
    r.highestVersion.toString()
}
def higher = { String x, String y -> x == null ? y : (new ComparableVersion(y) > new ComparableVersion(x) ? y : x) }

// ---- 1. the library graph
def (bg, ba, bv) = project.properties['android.bom'].split(':')
def bom = [:]
descriptor(bg, ba, bv).managedDependencies.each { bom["${it.artifact.groupId}:${it.artifact.artifactId}".toString()] = it.artifact.version }
def chosen = [:]      // g:a -> version
def testOnly = [:]    // g:a -> true while only test roots reach it
def queue = []
project.properties['android.roots'].split(/\s+/).findAll { it }.each { line ->
    def p = line.split(':')
    def ga = "${p[0]}:${p[1]}".toString()
    queue << [ga, p.length > 2 && p[2] != 'test' ? p[2] : bom[ga], line.endsWith(':test')]
}
while (queue) {
    def (ga, v, test) = queue.remove(0)
    if (ga.startsWith('org.robolectric:')) continue
    v = higher(bom[ga], v)
    def known = chosen[ga]
    boolean wasTest = testOnly.get(ga, true)
    def nv = higher(known, v)
    if (known == nv && (test || !wasTest)) continue
    chosen[ga] = nv
    testOnly[ga] = wasTest && test
    def (g, a) = ga.split(':')
    descriptor(g, a, nv).dependencies.findAll { !it.optional && it.scope in ['compile', 'runtime', ''] }.each {
        def d = it.artifact
        queue << ["${d.groupId}:${d.artifactId}".toString(), pinVersion(d.groupId, d.artifactId, d.baseVersion), test]
    }
}

// Maven's own artifacts: keep the highest version of each, unpack the AARs it found itself
def handler = new DefaultArtifactHandler('jar')
handler.addedToClasspath = true
def result = [] as LinkedHashSet
def own = project.artifacts.findAll { a ->
    def ga = "${a.groupId}:${a.artifactId}".toString()
    if (chosen.containsKey(ga) && new ComparableVersion(chosen[ga]) >= new ComparableVersion(a.version)) return false
    chosen.remove(ga)
    true
}
def aars = []   // [ga, dir]
def addJar = { g, a, v, String scope, File f, String classifier ->
    def art = new org.apache.maven.artifact.DefaultArtifact(g, a, v, scope, 'jar', classifier, handler)
    art.file = f
    result << art
}
def unpack = { String g, String a, String v, File aar ->
    def dir = new File(target, "aar/$g-$a-$v")
    if (!new File(dir, 'AndroidManifest.xml').exists()) {
        dir.mkdirs()
        new ZipFile(aar).withCloseable { z ->
            z.entries().each { e ->
                def out = new File(dir, e.name)
                if (e.directory) { out.mkdirs(); return }
                out.parentFile.mkdirs()
                out.withOutputStream { it << z.getInputStream(e) }
            }
        }
    }
    dir
}
own.each { a ->
    if (a.type == 'aar') {
        def dir = unpack(a.groupId, a.artifactId, a.version, a.file)
        aars << dir
        if (new File(dir, 'classes.jar').exists()) addJar(a.groupId, a.artifactId, a.version, a.scope, new File(dir, 'classes.jar'), null)
    } else result << a
}
chosen.each { ga, v ->
    def (g, a) = ga.split(':')
    def pom = resolveFile("$g:$a:pom:$v")
    def packaging = pom ? (new XmlSlurper().parse(pom).packaging.text() ?: 'jar') : 'jar'
    if (packaging == 'pom') return
    def scope = testOnly[ga] ? 'test' : 'compile'
    def aar = resolveFile("$g:$a:aar:$v")
    if (aar) {
        def dir = unpack(g, a, v, aar)
        aars << dir
        if (new File(dir, 'classes.jar').exists()) addJar(g, a, v, scope, new File(dir, 'classes.jar'), null)
        new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each {
            addJar(g, a, v, scope, it, it.name - '.jar')
        }
    } else {
        def jar = resolveFile("$g:$a:jar:$v")
        if (jar) addJar(g, a, v, scope, jar, null) else log.warn("no file for $ga:$v")
    }
}
project.setResolvedArtifacts(result)
log.info("android: ${aars.size()} AARs, ${result.size()} classpath entries")

// ---- 2. resources with aapt v1
def run = { List cmd ->
    def p = new ProcessBuilder(cmd*.toString()).redirectErrorStream(true).start()
    def out = p.inputStream.text
    if (p.waitFor() != 0) throw new RuntimeException("${cmd[0..1].join(' ')} failed:\n$out")
    out
}
def frameworkRes = '/usr/share/android-framework-res/framework-res.apk'
def androidAll = project.artifacts.find { it.artifactId == 'android-all' }.file
// attributes newer than framework-res (API 29) that libraries use, as a second "android" package
def attrsApk = new File(target, 'android-attrs/attrs.apk')
if (!attrsApk.exists()) {
    def known = (run(['aapt', 'dump', 'resources', frameworkRes]) =~ /android:\^?attr(?:-private)?\/(\w+)/).collect { it[1] } as Set
    def loader = new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null)
    def newer = loader.loadClass('android.R$attr').fields.findAll { !(it.name in known) && (it.getInt(null) >> 16) == 0x0101 }
    def dir = new File(target, 'android-attrs/res/values')
    dir.mkdirs()
    new File(dir, 'attrs.xml').text = '<resources>\n' + newer.collect {
        "<attr name=\"${it.name}\"/>\n<public type=\"attr\" name=\"${it.name}\" id=\"0x${Integer.toHexString(it.getInt(null))}\"/>"
    }.join('\n') + '\n</resources>\n'
    new File(target, 'android-attrs/AndroidManifest.xml').text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
    run(['aapt', 'package', '-f', '-x', '-M', new File(target, 'android-attrs/AndroidManifest.xml'), '-S', dir.parentFile,
         '-I', frameworkRes, '-F', attrsApk])
}
// library resources, rewritten for aapt v1
def resDirs = []
def packages = []
aars.each { dir ->
    def res = new File(dir, 'res')
    def rtxt = new File(dir, 'R.txt')
    if (rtxt.exists() && rtxt.text.trim()) packages << new XmlSlurper().parse(new File(dir, 'AndroidManifest.xml')).@package.text()
    if (!res.exists()) return
    def out = new File(dir, 'res-aapt1')
    if (!out.exists()) {
        out.mkdirs()
        def macros = [:]
        res.eachFileRecurse(FileType.FILES) { f ->
            if (f.parentFile.name.startsWith('values')) (f.text =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { macros[it[1]] = it[2] }
        }
        res.eachDir { d ->
            def m = d.name =~ /-v(\d+)/
            if (m.find() && (m.group(1) as int) >= 30) return
            def od = new File(out, d.name)
            od.mkdirs()
            d.eachFile(FileType.FILES) { f ->
                if (!f.name.endsWith('.xml')) { Files.copy(f.toPath(), new File(od, f.name).toPath(), StandardCopyOption.REPLACE_EXISTING); return }
                def t = f.getText('UTF-8')
                t = t.replaceAll(/<macro name="[^"]+">[^<]*<\/macro>/, '')
                macros.each { k, v -> t = t.replace("@macro/$k", v) }
                t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                t = t.replaceAll(/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
                if (d.name.startsWith('layout')) t = t.replace('"@id/', '"@+id/')
                if (d.name.startsWith('values')) {
                    t = t.replaceAll(/(<declare-styleable[^>]*>)([\s\S]*?)(<\/declare-styleable>)/) { all, open, body, close ->
                        def seen = [] as Set
                        body = body.replaceAll(/<attr (format="[^"]*") (name="[^"]+")/, '<attr $2 $1')
                        body = body.replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
                        body = body.replaceAll(/<attr name="([^"]+)"[^>]*?(\/>|>[\s\S]*?<\/attr>)/) { a, n, rest -> seen.add(n) ? a : '' }
                        open + body + close
                    }
                }
                new File(od, f.name).setText(t, 'UTF-8')
            }
        }
    }
    resDirs << out
}
def gen = new File(target, 'generated-sources/r')
gen.mkdirs()
def assets = new File(base, 'src/main/assets')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-0', 'wav', '-J', gen,
           '-M', new File(base, 'src/main/AndroidManifest.xml'), '-F', new File(target, 'resources.ap_'),
           '-I', frameworkRes, '-I', attrsApk, '-S', new File(base, 'src/main/res')]
resDirs.each { cmd += ['-S', it] }
if (packages) cmd += ['--extra-packages', packages.unique().join(':')]
if (assets.exists()) cmd += ['-A', assets]
run(cmd)
project.addCompileSourceRoot(gen.path)

// ---- 3. Robolectric's view of the app
def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').path}
android_resource_apk=${new File(target, 'resources.ap_').path}
android_merged_assets=${assets.path}
android_custom_package=com.draleren.app
"""

// ---- 4. the sources in the build
def globs = { String list -> (list ?: '').split(/[\s,]+/).findAll { it }.collect { FileSystems.default.getPathMatcher("glob:$it") } }
def excludes = globs(project.properties['build.excludes'])
def only = globs(session.userProperties['build.only'])   // -Dbuild.only=globs: lay out just these (a partial compile)
def srcMain = new File(target, 'src-main')
srcMain.deleteDir()
[new File(base, 'src/main/java'), new File(base, 'stubs')].findAll { it.exists() }.each { root ->
    root.eachFileRecurse(FileType.FILES) { f ->
        if (!(f.name.endsWith('.kt') || f.name.endsWith('.java'))) return
        def rel = root.toPath().relativize(f.toPath())
        if (excludes.any { it.matches(rel) } || (only && !only.any { it.matches(rel) })) return
        def link = srcMain.toPath().resolve(rel)
        Files.createDirectories(link.parent)
        Files.createSymbolicLink(link, f.toPath())
    }
}
