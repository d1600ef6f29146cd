import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.transform.Generated;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.api.JavaVersion;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public final class CompileOptionsClosure extends Closure implements GeneratedClosure, ScriptOrigin {

  private static final String originalClassName = "_BuildScript_$_run_closure1$_closure6";
  private static final String contentHash = "bbdf6ed928acea96693b5a718551e364";
  private static ClassInfo staticClassInfo;
  public static transient boolean __$stMC;
  private static SoftReference callSiteArrayRef;

  public String getOriginalClassName() {
    return originalClassName;
  }

  public String getContentHash() {
    return contentHash;
  }

  public CompileOptionsClosure(Object outerInstance, Object thisObject) {
    super(outerInstance, thisObject);
    this.getCallSiteArray();
  }

  public Object doCall(Object it) throws Throwable {
    CallSite[] sites = this.getCallSiteArray();
    sites[0].callCurrent(this, sites[1].callGetProperty(JavaVersion.class));
    return sites[2].callCurrent(this, sites[3].callGetProperty(JavaVersion.class));
  }

  @Generated
  public Object doCall() throws Throwable {
    this.getCallSiteArray();
    return this.doCall(null);
  }

  protected MetaClass $getStaticMetaClass() {
    if (this.getClass() != CompileOptionsClosure.class) {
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

  private static void fillCallSiteNames(String[] names) {
    names[0] = "sourceCompatibility";
    names[1] = "VERSION_1_6";
    names[2] = "targetCompatibility";
    names[3] = "VERSION_1_6";
  }

  private static CallSiteArray createCallSiteArray() {
    String[] names = new String[4];
    fillCallSiteNames(names);
    return new CallSiteArray(CompileOptionsClosure.class, names);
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
    CallSiteArray array = createCallSiteArray();
    Instrumented.groovyCallSites(array);
    return array;
  }
}
