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

public final class DependenciesClosure extends Closure implements GeneratedClosure, ScriptOrigin {

  private static final String originalClassName = "_BuildScript_$_run_closure3";
  private static final String contentHash = "397c211cdca0e89acc1896ab9ea2d378";
  private static ClassInfo staticClassInfo;
  public static transient boolean __$stMC;
  private static SoftReference callSiteArrayRef;

  public String getOriginalClassName() {
    return originalClassName;
  }

  public String getContentHash() {
    return contentHash;
  }

  public DependenciesClosure(Object outerInstance, Object thisObject) {
    super(outerInstance, thisObject);
    this.getCallSiteArray();
  }

  public Object doCall(Object it) throws Throwable {
    CallSite[] sites = this.getCallSiteArray();
    sites[0].callCurrent(this, "androidx.appcompat:appcompat:1.7.0-alpha01");
    sites[1].callCurrent(this, "androidx.core:corektx:1.1.0-alpha04");
    sites[2].callCurrent(this, "androidx.lifecycle:lifecycle-extensions:2.2.0");
    sites[3].callCurrent(this, "com.android.support.constraint:constraint-layout:2.0.4");
    sites[4].callCurrent(this, "androidx.recyclerview:recyclerview:1.2.1");
    sites[5].callCurrent(this, "androidx.room:room-runtime:2.4.3");
    sites[6].callCurrent(this, "androidx.room:room-compiler:2.4.3");
    sites[7].callCurrent(this, "junit:junit:4.13.2");
    sites[8].callCurrent(this, "androidx.test.ext:junit:1.1.4");
    return sites[9].callCurrent(this, "androidx.test.espresso:espresso-core:3.5.0");
  }

  @Generated
  public Object doCall() throws Throwable {
    this.getCallSiteArray();
    return this.doCall(null);
  }

  protected MetaClass $getStaticMetaClass() {
    if (this.getClass() != DependenciesClosure.class) {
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
    names[0] = "implementation";
    names[1] = "implementation";
    names[2] = "implementation";
    names[3] = "implementation";
    names[4] = "implementation";
    names[5] = "implementation";
    names[6] = "kapt";
    names[7] = "testImplementation";
    names[8] = "androidTestImplementation";
    names[9] = "androidTestImplementation";
  }

  private static CallSiteArray createCallSiteArray() {
    String[] names = new String[10];
    fillCallSiteNames(names);
    return new CallSiteArray(DependenciesClosure.class, names);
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
