/*
 * Empty data holder for center template events; declares no fields.
 */
package com.garteto.scanner.module.camera.universal.bean;

public class CenterTemplateBean  {

}
