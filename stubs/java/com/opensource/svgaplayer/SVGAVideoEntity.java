// Stand-in for SVGAPlayer (not served): a decoded SVGA animation.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
