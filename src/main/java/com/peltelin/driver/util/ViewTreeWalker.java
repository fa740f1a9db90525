/*
 * Walks the view hierarchy under one root view with an explicit stack rather than recursion.
 * printTree wraps each view in a ViewNode that records its parent, depth, sibling count and print
 * position, then prints the tree with box-drawing branches; findViewByType pops views depth-first
 * and returns the first whose class equals the one requested. Output goes to System.out.
 */
package com.peltelin.driver.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.Stack;

/**
 * 视图树遍历
 * <p>
 * <p>
 * 适用情况: 想要遍历某个 ViewGroup 的子节点, 或者想要根据 `ViewType` 找到某中类型, 或者想要获取某个 `ViewType` 包含的某种类型的子节点
 *
 * <pre>
 * Usage:
 * {@code
 *      ViewTreeWalker walker = new ViewTreeWalker(ActivityTest.this.findViewById(R.id.tv_1));
 *      walker.printTree();
 *      TextView tv = walker.findViewByType(TextView.class);
 * }
 * </pre>
 */
public class ViewTreeWalker {

    public final View rootView;

    public ViewTreeWalker(@NonNull final View view) {
        // The @NonNull annotation is not enforced at runtime, so a null root is rejected here.
        if (view == null) {
            throw new IllegalArgumentException("view is null");
        }
        this.rootView = view;
    }

    /**
     * 使用前缀树的方式打印整棵树
     * <p>非递归方式
     */
    public void printTree() {
        Stack stack = new Stack<ViewNode>();
        final ViewNode rootViewNode = new ViewNode(null, rootView, 0, 0, 0);
        stack.push(rootViewNode);
        while (!stack.isEmpty()) {
            final ViewNode node = (ViewNode) stack.pop();
            node.printNode();
            // Children are pushed in child order, so the last child view pops and prints first and
            // each subtree prints fully before its next sibling.
            final ViewNode[] children = node.children();
            for (ViewNode childNode : children) {
                stack.push(childNode);
            }
        }
    }

    /**
     * 找到指定的 {@code ViewType} 的对象
     *
     * <p>深度优先遍历
     *
     * @param viewType 待查找的 Class 对象
     *
     * @param <T>      {@code T} 必须为 {@link View} 类型
     *
     * @return {@code null} 表示没找到
     */
    public <T extends View> T findViewByType(@NonNull final Class<T> viewType) {
        if (viewType == null) {
            return null;
        }
        Stack<View> stack = new Stack<>();
        stack.push(rootView);

        while (!stack.isEmpty()) {

            final View curView = stack.pop();
            // Matches the exact runtime class, so a subclass of viewType is not returned; since
            // children are pushed in order, later children are searched before earlier ones.
            if (curView.getClass().equals(viewType)) {
                return (T) curView;
            }
            if (curView instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) curView;
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    stack.push(viewGroup.getChildAt(i));
                }
            }
        }
        return null;
    }

    public static final class ViewNode {
        public final View view;
        public final ViewNode parent;
        public final int index;
        public final int depth;
        public final int siblingCount;

        public ViewNode(final ViewNode parent, final View view, final int depth, final int nsibling, final int index) {
            this.parent = parent;
            this.view = view;
            this.depth = depth;
            this.siblingCount = nsibling;
            this.index = index;
        }

        public ViewNode[] children() {
            if (!(view instanceof ViewGroup)) {
                return new ViewNode[0];
            }
            int count = ((ViewGroup) view).getChildCount();
            if (count <= 0) {
                return new ViewNode[0];
            }
            ViewNode[] children = new ViewNode[count];
            // Slot i holds child view i, but index counts from the other end (count - 1 - i),
            // matching the order printTree pops them: with two children, view 1 gets index 0 and
            // prints ├── while view 0 gets index 1 and prints └──.
            for (int i = count - 1, index = 0; i >= 0; i--, index++) {
                final ViewNode subNode = new ViewNode(this, ((ViewGroup) view).getChildAt(i), depth + 1, count, index);
                children[i] = subNode;
            }
            return children;
        }

        public StringBuilder prefix() {
            if (depth > 1) {
                final StringBuilder sb = parent.prefix();
                // Adds one column per ancestor below the root: a bar when that ancestor still has
                // siblings printed after it, otherwise blank.
                sb.append(parent.index + 1 >= parent.siblingCount ? " " : "\u2502").append("   ");
                return sb;
            }
            return new StringBuilder();
        }

        public void printNode() {
            if (depth <= 0) {
                System.out.println(view.getClass().getSimpleName());
                return;
            }
            final StringBuilder sb = depth > 1 ? prefix() : new StringBuilder();
            sb.append(index + 1 >= siblingCount ? "\u2514" : "\u251c").append("\u2500\u2500 ").append(view.getClass().getSimpleName());
            System.out.println(sb);
        }
    }
}
