/*
 * Runs a Gradle project script. run() makes four dynamically dispatched calls in a fixed order:
 * apply with a plugin map, then android, kapt and dependencies, each given a new closure object
 * bound to this script. The call sites are cached in a static SoftReference that all instances
 * share, and they are rebuilt whenever that reference has been cleared.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.api.internal.project.ProjectScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public class BuildScript extends ProjectScript implements ScriptOrigin {

  private static final String originalClassName = "_BuildScript_";
  private static final String contentHash = "20ad5537170b53b1635f7d8eb55bc2c1";
  private static ClassInfo staticClassInfo;
  public static transient boolean __$stMC;
  private static SoftReference callSiteArrayRef;

  public String getOriginalClassName() {
    return originalClassName;
  }

  public String getContentHash() {
    return contentHash;
  }

  public BuildScript() {
    this.getCallSiteArray();
  }

  /**
   * Each call goes through sites[i], whose method name is held at slot i by fillCallSiteNames. The
   * value returned by the dependencies call becomes the script's result.
   */
  public Object run() {
    CallSite[] sites = this.getCallSiteArray();
    try {
      sites[0].callCurrent(this, ScriptBytecodeAdapter.createMap(new Object[]{"plugin", "kotlin-kapt"}));
      sites[1].callCurrent(this, new AndroidClosure(this, this));
      sites[2].callCurrent(this, new KaptClosure(this, this));
      return sites[3].callCurrent(this, new DependenciesClosure(this, this));
    } catch (Throwable t) {
      // run() declares no checked exceptions, so any Throwable from the calls is passed to
      // UncheckedException instead.
      throw UncheckedException.throwAsUncheckedException(t);
    }
  }

  protected MetaClass $getStaticMetaClass() {
    // Only the exact class caches its ClassInfo in staticClassInfo. A subclass gets its metaclass
    // from initMetaClass instead.
    if (this.getClass() != BuildScript.class) {
      return ScriptBytecodeAdapter.initMetaClass(this);
    } else {
      ClassInfo info = staticClassInfo;
      if (info == null) {
        info = ClassInfo.getClassInfo(this.getClass());
        staticClassInfo = info;
      }

      return info.getMetaClass();
    }
  }

  /**
   * The indexes here must match those used in run(), and the array size of 4 in
   * createCallSiteArray must cover them.
   */
  private static void fillCallSiteNames(String[] names) {
    names[0] = "apply";
    names[1] = "android";
    names[2] = "kapt";
    names[3] = "dependencies";
  }

  private static CallSiteArray createCallSiteArray() {
    String[] names = new String[4];
    fillCallSiteNames(names);
    return new CallSiteArray(BuildScript.class, names);
  }

  private static CallSite[] getCallSiteArray() {
    // Rebuilt whenever the soft reference has been cleared
    CallSiteArray array;
    if (callSiteArrayRef == null || (array = (CallSiteArray)callSiteArrayRef.get()) == null) {
      array = instrumentedCallSiteArray();
      callSiteArrayRef = new SoftReference(array);
    }

    return array.array;
  }

  private static CallSiteArray instrumentedCallSiteArray() {
    // Every rebuilt array goes through Instrumented.groovyCallSites before getCallSiteArray caches
    // it.
    CallSiteArray array = createCallSiteArray();
    Instrumented.groovyCallSites(array);
    return array;
  }
}
