package com.mivenia.android.run;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.Set;

/**
 * The run command's clock agent (java -javaagent, see tools/run-app.sh): lets the device's clock
 * move on (`later`). java.util.Date and Calendar read the JVM's wall clock, which a run cannot set
 * and Robolectric does not shadow (it moves only SystemClock and the loopers); the agent adds the
 * offset kept in the system property apprun.clock (milliseconds) to their reads of
 * System.currentTimeMillis(). Loaded by the system class loader before the sandbox starts.
 */
public final class DeviceClock {
    static final String OFFSET = "apprun.clock";
    /** The classes that read the wall clock for Date and Calendar (Calendar.getInstance() goes through the JDK's calendar provider). */
    private static final Set<String> CLASSES = Set.of("java/util/Date", "java/util/GregorianCalendar",
            "sun/util/locale/provider/CalendarProviderImpl");

    public static void premain(String args, Instrumentation inst) throws Exception {
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> cls, ProtectionDomain domain, byte[] bytes) {
                if (!CLASSES.contains(name)) return null;
                ClassReader r = new ClassReader(bytes);
                ClassWriter w = new ClassWriter(r, ClassWriter.COMPUTE_MAXS);
                r.accept(new ClassVisitor(Opcodes.ASM9, w) {
                    @Override
                    public MethodVisitor visitMethod(int access, String method, String desc, String signature, String[] exceptions) {
                        return new MethodVisitor(Opcodes.ASM9, super.visitMethod(access, method, desc, signature, exceptions)) {
                            @Override
                            public void visitMethodInsn(int op, String owner, String called, String calledDesc, boolean itf) {
                                super.visitMethodInsn(op, owner, called, calledDesc, itf);
                                if ("java/lang/System".equals(owner) && "currentTimeMillis".equals(called)) {
                                    // + Long.getLong(OFFSET, 0L)
                                    super.visitLdcInsn(OFFSET);
                                    super.visitInsn(Opcodes.LCONST_0);
                                    super.visitMethodInsn(Opcodes.INVOKESTATIC, "java/lang/Long", "getLong", "(Ljava/lang/String;J)Ljava/lang/Long;", false);
                                    super.visitMethodInsn(Opcodes.INVOKEVIRTUAL, "java/lang/Long", "longValue", "()J", false);
                                    super.visitInsn(Opcodes.LADD);
                                }
                            }
                        };
                    }
                }, 0);
                return w.toByteArray();
            }
        }, true);
        for (Class<?> c : inst.getAllLoadedClasses()) {
            if (CLASSES.contains(c.getName().replace('.', '/'))) inst.retransformClasses(c);
        }
        System.setProperty("apprun.clockAgent", "true");
    }

    static boolean loaded() {
        return Boolean.getBoolean("apprun.clockAgent");
    }

    static void advance(long millis) {
        System.setProperty(OFFSET, String.valueOf(Long.getLong(OFFSET, 0L) + millis));
    }
}
