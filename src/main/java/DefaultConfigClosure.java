import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.transform.Generated;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public final class DefaultConfigClosure extends Closure implements GeneratedClosure, ScriptOrigin {

  private static final String originalClassName = "_BuildScript_$_run_closure1$_closure4";
  private static final String contentHash = "7834b24e5a0949d40b8b7671889c6b62";
  private static ClassInfo staticClassInfo;
  public static transient boolean __$stMC;
  private static SoftReference callSiteArrayRef;

  public String getOriginalClassName() {
    return originalClassName;
  }

  public String getContentHash() {
    return contentHash;
  }

  public DefaultConfigClosure(Object outerInstance, Object thisObject) {
    super(outerInstance, thisObject);
    this.getCallSiteArray();
  }

  public Object doCall(Object it) throws Throwable {
    CallSite[] sites = this.getCallSiteArray();
    sites[0].callCurrent(this, "com.example.criminalintent");
    sites[1].callCurrent(this, 21);
    sites[2].callCurrent(this, 32);
    sites[3].callCurrent(this, 1);
    sites[4].callCurrent(this, "1.0");
    return sites[5].callCurrent(this, "android.support.test.runner.AndroidJUnitRunner");
  }

  @Generated
  public Object doCall() throws Throwable {
    this.getCallSiteArray();
    return this.doCall(null);
  }

  protected MetaClass $getStaticMetaClass() {
    if (this.getClass() != DefaultConfigClosure.class) {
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
    names[0] = "applicationId";
    names[1] = "minSdk";
    names[2] = "targetSdk";
    names[3] = "versionCode";
    names[4] = "versionName";
    names[5] = "testInstrumentationRunner";
  }

  private static CallSiteArray createCallSiteArray() {
    String[] names = new String[6];
    fillCallSiteNames(names);
    return new CallSiteArray(DefaultConfigClosure.class, names);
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
