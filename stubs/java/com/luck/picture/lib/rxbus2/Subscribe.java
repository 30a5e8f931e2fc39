// Stand-in for PictureSelector's RxBus (not served): marks a method that receives bus events.
package com.luck.picture.lib.rxbus2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    /** With a code, the method takes no parameter and runs on RxBus.send(code). */
    int code() default -1;

    ThreadMode threadMode() default ThreadMode.CURRENT_THREAD;
}
